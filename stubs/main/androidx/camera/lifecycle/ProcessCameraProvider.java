// Stand-in for CameraX's ProcessCameraProvider (androidx.camera, not served here; the camera is a
// device): one provider for the process that keeps the camera and use cases bound to it, and
// hands itself out through a ListenableFuture as CameraX does.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProcessCameraProvider {
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

  private final List<UseCase> boundUseCases = new ArrayList<>();
  private CameraSelector boundCameraSelector;

  private ProcessCameraProvider() {}

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    return Futures.immediateFuture(INSTANCE);
  }

  public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
      UseCase... useCases) {
    boundCameraSelector = cameraSelector;
    boundUseCases.addAll(Arrays.asList(useCases));
  }

  public void unbindAll() {
    boundCameraSelector = null;
    boundUseCases.clear();
  }

  /** What is bound now: the stand-in's view of the camera. */
  public List<UseCase> getBoundUseCases() {
    return Collections.unmodifiableList(boundUseCases);
  }

  public CameraSelector getBoundCameraSelector() {
    return boundCameraSelector;
  }
}
