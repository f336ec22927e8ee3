// Stand-in for UpdateAppUtils' UpdateConfig (model.UpdateConfig, not on Maven Central): how the update dialog behaves; force leaves the user no way to skip it.
package model;

public class UpdateConfig {
    private boolean force;

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean getForce() {
        return force;
    }
}
