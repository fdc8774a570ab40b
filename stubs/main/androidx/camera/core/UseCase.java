// Stand-in for CameraX (androidx.camera, not served here; the camera is a device): a use case
// that can be bound to a camera.
package androidx.camera.core;

public abstract class UseCase {}
