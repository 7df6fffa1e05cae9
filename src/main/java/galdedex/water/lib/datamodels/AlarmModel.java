/*
 * Pairs an integer alarm id with a class name string. alarmID is 0 and strClassName is null until
 * their setters are called, and toString prints both.
 */
package galdedex.water.lib.datamodels;

public class AlarmModel {
    private int alarmID;
    private String strClassName;

    public int getAlarmID() {
        return alarmID;
    }

    public String getStrClassName() {
        return strClassName;
    }

    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }

    public void setStrClassName(String strClassName) {
        this.strClassName = strClassName;
    }

    @Override
    public String toString() {
        return "AlarmModel{" +
                "alarmID=" + alarmID +
                ", strClassName='" + strClassName + '\'' +
                '}';
    }
}
