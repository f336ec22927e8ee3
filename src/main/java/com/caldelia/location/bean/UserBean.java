/*
 * The data of a login reply: the session token, the push client id and the signed-in user.
 */
package com.caldelia.location.bean;

/**
 * The fields are private and have no setters or constructor, so after construction they can only
 * be filled by reflection, for example by a JSON parser reading the login reply.
 */
public class UserBean {
    private String token;
    private String clientId;
    private User user;

    public String getToken() {
        return token;
    }

    public String getClientId() {
        return clientId;
    }

    public User getUser() {
        return user;
    }

    /**
     * status, authority and orgId are kept as raw ints, and this code gives no meaning to any of
     * their values.
     */
    public static class User {
        private int id;
        private String phone;
        private String userName;
        private int status;
        private int authority;
        private int orgId;
        private String workRole;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public int getStatus() {
            return status;
        }

        public int getAuthority() {
            return authority;
        }

        public int getOrgId() {
            return orgId;
        }

        public String getWorkRole() {
            return workRole;
        }
    }
}
