/*
 * Reply of the valve detail of one spray site: its valves (valves) and its recent operations
 * (operations).
 */
package com.caldelia.entity;

import java.util.List;

public class PenlinDetailBean {

    private List<ValvesBean> valves;
    private List<OperationsBean> operations;

    public List<ValvesBean> getValves() {
        return valves;
    }

    public List<OperationsBean> getOperations() {
        return operations;
    }

    /**
     * One valve: its id (sent back in the open and close commands), its name, its state (0 off,
     * 1 on), its schedule in percent (-1 for none) and its time: seconds left, or -1 no spraying,
     * -2 spraying, -3 opened, -4 closed.
     */
    public static class ValvesBean {
        private String id;
        private String name;
        private int state;
        private int schedule;
        private int time;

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSchedule() {
            return schedule;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * One operation of the site. The app hands the list on but reads none of its keys.
     */
    public static class OperationsBean {
    }
}
