// Stand-in for CameraX's CaptureStage: one stage of a capture request, by id.
package cameraimpl;

public final class CaptureStage {
    private final int id;

    public CaptureStage(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
