// Stand-in for CameraX's CameraSelector (androidx.camera, not served here; the camera is a
// device): which camera to use, by the way it faces.
package androidx.camera.core;

public final class CameraSelector {
  public static final int LENS_FACING_BACK = 1;
  public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

  private final int lensFacing;

  private CameraSelector(int lensFacing) {
    this.lensFacing = lensFacing;
  }

  public Integer getLensFacing() {
    return lensFacing;
  }
}
