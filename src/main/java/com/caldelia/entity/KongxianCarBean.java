/*
 * Reply of the idle vehicles a user can take a sprinkling task with: name, plate, water level
 * (litres) and online state (0 online, 1 offline).
 */
package com.caldelia.entity;

import java.util.List;

public class KongxianCarBean {

    private List<SprinklersBean> sprinklers;

    public List<SprinklersBean> getSprinklers() {
        return sprinklers;
    }

    public static class SprinklersBean {

        private String id;
        private String name;
        private String licensePlate;
        private String waterlevel;
        private int state;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getWaterlevel() {
            return waterlevel;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
