// Stand-in for CameraX's Preview (androidx.camera, not served here; the camera is a device): it
// keeps the surface provider that would show its frames.
package androidx.camera.core;

public final class Preview extends UseCase {
  private SurfaceProvider surfaceProvider;

  private Preview() {}

  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    this.surfaceProvider = surfaceProvider;
  }

  public SurfaceProvider getSurfaceProvider() {
    return surfaceProvider;
  }

  /** Where the camera's frames would be drawn, such as a PreviewView. */
  public interface SurfaceProvider {}

  public static final class Builder {
    public Preview build() {
      return new Preview();
    }
  }
}
