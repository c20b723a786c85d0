/*
 * Renders a 360-degree video to an output SurfaceTexture on its own thread. run() sets up an EGL
 * window surface and a GLES2 program, creates frameTexture for incoming video frames, and counts
 * down initLatch so getFrameTexture() can return it. Each loop pass latches pending frames, builds
 * a 3x3 view matrix from the OrientationSensor rotation plus drag-driven yaw and pitch, draws a
 * screen-filling quad whose fragment shader maps each view ray to equirectangular texture
 * coordinates, and swaps buffers. Other threads update state under lock and wake the loop through
 * onFrameAvailable, onFrameReady, onSizeChanged and quit. setTexture must be called before
 * start(), or run() exits at once.
 */
package app.ads.render;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.google.android.gms.common.util.VisibleForTesting;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import ads.webview.ErrorReporter;

/** Handles the processing of spherical video data. */
@TargetApi(14)
public final class SphericalVideoProcessor extends Thread
    implements SurfaceTexture.OnFrameAvailableListener, FrameListener {
  /**
   * Supplies the device rotation matrix; its listener callback is onFrameReady, which wakes the
   * render loop so a new orientation gets drawn.
   */
  public final OrientationSensor sensor;
  /**
   * Output surface the EGL window surface is built on; null means setTexture was never called or
   * quit() has run.
   */
  public SurfaceTexture surfaceTexture;
  /**
   * Input texture for video frames, created by run() once setup succeeds and cleared when the loop
   * ends.
   */
  public SurfaceTexture frameTexture;
  /**
   * Counted down by run() after a successful setup and on each failure path it handles, which
   * releases callers blocked in getFrameTexture().
   */
  public final CountDownLatch initLatch;

  /**
   * Frames signalled but not yet latched with updateTexImage; incremented and decremented under
   * lock.
   */
  public int pendingFrames;
  public volatile boolean finished;
  /**
   * Set by onSizeChanged and at loop start; the loop then reapplies the viewport and FOV uniforms
   * and clears it.
   */
  public volatile boolean viewportDirty;
  /**
   * Monitor guarding pendingFrames and the size fields; the render loop waits on it when idle.
   */
  public final Object lock;

  /**
   * EGL handles are created and made current on the render thread and released by releaseEgl().
   */
  public EGL10 egl;
  public EGLDisplay eglDisplay;
  public EGLContext eglContext;
  public EGLSurface eglSurface;

  /**
   * Direct, native-order copy of VERTICES that glVertexAttribPointer reads from.
   */
  public FloatBuffer vertexBuffer;
  /**
   * Four xyz corners of clip space at z = -1, drawn as a triangle strip to fill the viewport;
   * their x and y also scale the view ray in the fragment shader.
   */
  public static final float[] VERTICES = {-1, -1, -1, 1, -1, -1, -1, 1, -1, 1, 1, -1};

  /**
   * Linked program id, or 0 if compiling or linking failed.
   */
  public int programId;
  public int viewMatrixLocation;

  /**
   * Row-major 3x3 matrices, reused on every loop pass.
   */
  public final float[] sensorMatrix;
  public final float[] tiltMatrix;
  public final float[] yawMatrix;
  public final float[] viewMatrix;
  public final float[] pitchMatrix;
  public final float[] headingMatrix;
  public final float[] finalMatrix;

  public int width;
  public int height;
  /**
   * NaN until the first sensor reading, then fixed so the starting view is aligned from that
   * reading.
   */
  public float initialHeading;
  /**
   * yaw and pitch are in radians and accumulated from drags; pitch stays within plus or minus
   * pi/2.
   */
  public float yaw;
  public float pitch;

  /**
   * Writes a row-major rotation about Z; for pi/2 it yields [0,-1,0, 1,0,0, 0,0,1], which maps
   * (1,0,0) to (0,1,0).
   */
  public static void setRotationZ(float[] matrix, float radians) {
    matrix[0] = (float) Math.cos(radians);
    matrix[1] = (float) -Math.sin(radians);
    matrix[2] = 0;
    matrix[3] = (float) Math.sin(radians);
    matrix[4] = (float) Math.cos(radians);
    matrix[5] = 0;
    matrix[6] = 0;
    matrix[7] = 0;
    matrix[8] = 1;
  }

  /**
   * Writes a row-major rotation about X, leaving the x axis fixed.
   */
  public static void setRotationX(float[] matrix, float radians) {
    matrix[0] = 1;
    matrix[1] = 0;
    matrix[2] = 0;
    matrix[3] = 0;
    matrix[4] = (float) Math.cos(radians);
    matrix[5] = (float) -Math.sin(radians);
    matrix[6] = 0;
    matrix[7] = (float) Math.sin(radians);
    matrix[8] = (float) Math.cos(radians);
  }

  /**
   * Stores m0 times m1 in row-major order; result must not be the same array as m0 or m1, because
   * early entries are overwritten while later ones still read the inputs.
   */
  public static void multiplyMatrices(float[] result, float[] m0, float[] m1) {
    result[0] = m0[0] * m1[0] + m0[1] * m1[3] + m0[2] * m1[6];
    result[1] = m0[0] * m1[1] + m0[1] * m1[4] + m0[2] * m1[7];
    result[2] = m0[0] * m1[2] + m0[1] * m1[5] + m0[2] * m1[8];
    result[3] = m0[3] * m1[0] + m0[4] * m1[3] + m0[5] * m1[6];
    result[4] = m0[3] * m1[1] + m0[4] * m1[4] + m0[5] * m1[7];
    result[5] = m0[3] * m1[2] + m0[4] * m1[5] + m0[5] * m1[8];
    result[6] = m0[6] * m1[0] + m0[7] * m1[3] + m0[8] * m1[6];
    result[7] = m0[6] * m1[1] + m0[7] * m1[4] + m0[8] * m1[7];
    result[8] = m0[6] * m1[2] + m0[7] * m1[5] + m0[8] * m1[8];
  }

  /**
   * Returns the shader id, or 0 if creation or compilation failed; a failed shader is deleted, so
   * callers only need to test for 0.
   */
  public static int compileShader(int shaderType, String shader) {
    int id = GLES20.glCreateShader(shaderType);
    checkGlError("createShader");
    if (id != 0) {
      GLES20.glShaderSource(id, shader);
      checkGlError("shaderSource");
      GLES20.glCompileShader(id);
      checkGlError("compileShader");
      int[] status = new int[1];
      GLES20.glGetShaderiv(id, GLES20.GL_COMPILE_STATUS, status, 0);
      checkGlError("getShaderiv");
      if (status[0] == 0) {
        StringBuilder oss = new StringBuilder(37);
        oss.append("Could not compile shader ").append(shaderType).append(":");
        String infoLog = GLES20.glGetShaderInfoLog(id);
        GLES20.glDeleteShader(id);
        checkGlError("deleteShader");
        id = 0;
      }
    }
    return id;
  }

  /**
   * Logs one pending GL error with the operation name and never throws, so setup carries on after
   * a failed call.
   */
  public static void checkGlError(String op) {
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      int i = 21;
      StringBuilder oss = new StringBuilder(i + String.valueOf(op).length());
      oss.append(op).append(": glError ").append(error);
      AdLog.error(oss.toString());
    }
  }

    public SphericalVideoProcessor(Context context) {
        super("SphericalVideoProcessor");
        this.sensorMatrix = new float[9];
        this.tiltMatrix = new float[9];
        this.yawMatrix = new float[9];
        this.viewMatrix = new float[9];
        this.pitchMatrix = new float[9];
        this.headingMatrix = new float[9];
        this.finalMatrix = new float[9];
        this.initialHeading = Float.NaN;
        // 12 floats shifted left by 2 gives 48 bytes, four per float.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(VERTICES.length << 2);
        byteBuffer.order(ByteOrder.nativeOrder());
        this.vertexBuffer = byteBuffer.asFloatBuffer();
        ((Buffer)this.vertexBuffer.put(VERTICES)).position(0);
        this.sensor = new OrientationSensor(context);
        this.sensor.setListener(this);
        this.initLatch = new CountDownLatch(1);
        this.lock = new Object();
    }

  @Override
  public void onFrameAvailable(SurfaceTexture outputTexture) {
    synchronized (lock) {
      ++pendingFrames;
    }
    onFrameReady();
  }

  @Override
  public void onFrameReady() {
    synchronized (lock) {
      lock.notifyAll();
    }
  }

  /**
   * Not synchronized; it is meant to run before start().
   */
  public void setTexture(SurfaceTexture output, int w, int h) {
    width = w;
    height = h;
    surfaceTexture = output;
  }

  public void rotateView(float deltaX, float deltaY) {
    // A drag across the longer side of the view turns it by 100 degrees (1.7453293 radians).
    float adjustedDX = width > height
                           ? deltaX * 1.7453293f / width
                           : deltaX * 1.7453293f / height;
    float adjustedDY = width > height
                           ? deltaY * 1.7453293f / width
                           : deltaY * 1.7453293f / height;
    yaw -= adjustedDX;
    pitch -= adjustedDY;

    // Clamping pitch at straight up or down keeps the view from flipping over.
    if (pitch < -3.1415927f / 2) {
      pitch = -3.1415927f / 2;
    }

    if (pitch > 3.1415927f / 2) {
      pitch = 3.1415927f / 2;
    }
  }

  public void onSizeChanged(int w, int h) {
    synchronized (lock) {
      width = w;
      height = h;
      viewportDirty = true;
      lock.notifyAll();
    }
  }

  /**
   * Returns null without waiting if there is no output texture; otherwise it blocks until run()
   * finishes setup, and the result is null if that setup failed.
   */
  public SurfaceTexture getFrameTexture() {
    if (surfaceTexture == null) {
      return null;
    }

    try {
      initLatch.await();
    } catch (InterruptedException ignored) {
      // Restores the interrupt flag and returns whatever frameTexture holds, possibly null.
      Thread.currentThread().interrupt();
    }
    return frameTexture;
  }

  @VisibleForTesting
  public boolean releaseEgl() {
    boolean finalResult = false;
    if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
      finalResult |= egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
          EGL10.EGL_NO_CONTEXT);
      finalResult |= egl.eglDestroySurface(eglDisplay, eglSurface);
      eglSurface = null;
    }
    if (eglContext != null) {
      finalResult |= egl.eglDestroyContext(eglDisplay, eglContext);
      eglContext = null;
    }
    if (eglDisplay != null) {
      finalResult |= egl.eglTerminate(eglDisplay);
      eglDisplay = null;
    }
    return finalResult;
  }

  public void quit() {
    // Clearing surfaceTexture makes later getFrameTexture() calls return null at once; notifyAll
    // ends any idle wait so the loop sees finished.
    synchronized (lock) {
      finished = true;
      surfaceTexture = null;
      lock.notifyAll();
    }
  }

  @Override
  public void run() {
    if (surfaceTexture == null) {
      AdLog.error("SphericalVideoProcessor started with no output texture.");
      initLatch.countDown();
      return;
    }

    egl = (EGL10) EGLContext.getEGL();
    eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
    int[] version = new int[2];
    boolean eglSuccess = false;

    if (eglDisplay != EGL10.EGL_NO_DISPLAY && egl.eglInitialize(eglDisplay, version)) {
      int[] numConfigs = new int[1];
      EGLConfig[] configs = new EGLConfig[1];
      // Asks for a GLES2-renderable config with 8-bit RGB and a 16-bit depth buffer; only the
      // first match is used.
      int[] configAttrs = {
          EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
          EGL10.EGL_RED_SIZE, 8,
          EGL10.EGL_GREEN_SIZE, 8,
          EGL10.EGL_BLUE_SIZE, 8,
          EGL10.EGL_DEPTH_SIZE, 16,
          EGL10.EGL_NONE};
      EGLConfig config = egl.eglChooseConfig(eglDisplay, configAttrs, configs, 1, numConfigs)
              && numConfigs[0] > 0
          ? configs[0]
          : null;
      if (config != null) {
        int[] contextAttrs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        eglContext = egl.eglCreateContext(eglDisplay, config, EGL10.EGL_NO_CONTEXT, contextAttrs);
        if (eglContext != null && eglContext != EGL10.EGL_NO_CONTEXT) {
          eglSurface =
              egl.eglCreateWindowSurface(eglDisplay, config, surfaceTexture, null);
          // True only when the window surface exists and is current on this thread.
          eglSuccess = eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE
              && egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        }
      }
    }

    // A configured shader is used only when it differs from the flag's default; otherwise the built-in source is used.
    int fragmentShader;
    ConfigFlag<String> vertexShaderFlag = AdConfigKeys.SPHERICAL_VIDEO_VERTEX_SHADER;
    // The built-in vertex shader passes each corner through unchanged and hands it to the fragment
    // shader as pos.
    int vertexShader =
        compileShader(GLES20.GL_VERTEX_SHADER,
            !FeatureManager.getInstance().getValue(vertexShaderFlag).equals(vertexShaderFlag.getDefaultValue())
                ? FeatureManager.getInstance().getValue(vertexShaderFlag)
                : "attribute highp vec3 aPosition;varying vec3 pos;void main() {  gl_Position = vec4(aPosition, 1.0);  pos = aPosition;}");
    int fragmentProgram;
    if (vertexShader != 0) {
      ConfigFlag<String> fragmentShaderFlag = AdConfigKeys.SPHERICAL_VIDEO_FRAGMENT_SHADER;
      // The built-in fragment shader forms the ray (x tanFOVx, y tanFOVy, -1), rotates it by uVMat
      // and maps longitude to u = 0.5 + angle / 2pi and latitude to v = acos(y) / pi. Example: the
      // ray (0,0,-1) gives u = 0.5, v = 0.5, the frame centre.
      fragmentProgram =
          compileShader(GLES20.GL_FRAGMENT_SHADER,
              !FeatureManager.getInstance().getValue(fragmentShaderFlag).equals(fragmentShaderFlag.getDefaultValue())
                  ? FeatureManager.getInstance().getValue(fragmentShaderFlag)
                  : "#extension GL_OES_EGL_image_external : require\n#define INV_PI 0.3183\nprecision highp float;varying vec3 pos;uniform samplerExternalOES uSplr;uniform mat3 uVMat;uniform float uFOVx;uniform float uFOVy;void main() {  vec3 ray = vec3(pos.x * tan(uFOVx), pos.y * tan(uFOVy), -1);  ray = (uVMat * ray).xyz;  ray = normalize(ray);  vec2 texCrd = vec2(    0.5 + atan(ray.x, - ray.z) * INV_PI * 0.5, acos(ray.y) * INV_PI);  gl_FragColor = vec4(texture2D(uSplr, texCrd).xyz, 1.0);}");

      if (fragmentProgram != 0) {
        fragmentShader = GLES20.glCreateProgram();
        checkGlError("createProgram");
        if (fragmentShader != 0) {
          GLES20.glAttachShader(fragmentShader, vertexShader);
          checkGlError("attachShader");
          GLES20.glAttachShader(fragmentShader, fragmentProgram);
          checkGlError("attachShader");
          GLES20.glLinkProgram(fragmentShader);
          checkGlError("linkProgram");
          int[] linkStatus = new int[1];
          GLES20.glGetProgramiv(fragmentShader, GLES20.GL_LINK_STATUS, linkStatus, 0);
          checkGlError("getProgramiv");
          // A program that fails to link is deleted and reported as 0, just like a failed shader.
          if (linkStatus[0] != GLES20.GL_TRUE) {
            String infoLog = GLES20.glGetProgramInfoLog(fragmentShader);
            GLES20.glDeleteProgram(fragmentShader);
            checkGlError("deleteProgram");
            fragmentShader = 0;
          } else {
            GLES20.glValidateProgram(fragmentShader);
            checkGlError("validateProgram");
          }
        }
      } else {
          fragmentShader = 0;
      }
    } else {
        fragmentShader = 0;
    }

    programId = fragmentShader;
    GLES20.glUseProgram(programId);
    checkGlError("useProgram");

    int coordsHandle = GLES20.glGetAttribLocation(programId, "aPosition");
    // Three floats per vertex with a 12-byte stride, read straight from vertexBuffer.
    GLES20.glVertexAttribPointer(
        coordsHandle, 3, GLES20.GL_FLOAT, false, 4 * 3, vertexBuffer);
    checkGlError("vertexAttribPointer");
    GLES20.glEnableVertexAttribArray(coordsHandle);
    checkGlError("enableVertexAttribArray");

    // This texture name backs frameTexture and uses linear filtering with edge clamping on the
    // external-OES target.
    int[] surfaceTextureId = new int[1];
    GLES20.glGenTextures(1, surfaceTextureId, 0);
    checkGlError("genTextures");
    GLES20.glBindTexture(36197, surfaceTextureId[0]);
    checkGlError("bindTextures");
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    checkGlError("texParameteri");
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    checkGlError("texParameteri");
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    checkGlError("texParameteri");
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    checkGlError("texParameteri");

    // uVMat starts as the identity until the first loop pass sets the real view.
    viewMatrixLocation = GLES20.glGetUniformLocation(programId, "uVMat");
    float[] identity = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    GLES20.glUniformMatrix3fv(viewMatrixLocation, 1, false, identity, 0);

    boolean successfulInit = eglSuccess && programId != 0;
    if (successfulInit) {
      // frameTexture is created on this thread, where the context is current; updateTexImage is
      // called only from here.
      frameTexture = new SurfaceTexture(surfaceTextureId[0]);
      frameTexture.setOnFrameAvailableListener(this);
      // Counted down after frameTexture is assigned, so getFrameTexture() sees the new value.
      initLatch.countDown();
      sensor.start();

      try {
        // Forces the first pass to set the viewport and FOV uniforms.
        viewportDirty = true;
        while (!finished) {
          // Latches pending frames one updateTexImage call at a time, decrementing the count under
          // lock.
          while (pendingFrames > 0) {
            frameTexture.updateTexImage();
            synchronized (lock) {
              --pendingFrames;
            }
          }
          // Without a sensor reading, a fixed -pi/2 tilt about X stands in for the sensor and only
          // the drag yaw sets the heading.
          if (sensor.getRotationMatrix(sensorMatrix)) {
            if (Float.isNaN(initialHeading)) {
              float[] up = {0, 1, 0};
              // The product with (0,1,0) is the matrix's second column, (m[1], m[4], m[7]).
              float[] projectedUp = {
                  sensorMatrix[0] * up[0] + sensorMatrix[1] * up[1] + sensorMatrix[2] * up[2],
                  sensorMatrix[3] * up[0] + sensorMatrix[4] * up[1] + sensorMatrix[5] * up[2],
                  sensorMatrix[6] * up[0] + sensorMatrix[7] * up[1] + sensorMatrix[8] * up[2],
              };
              // Example: projected up (0,1) gives atan2 = pi/2, so heading 0; (1,0) gives atan2 =
              // 0, so heading pi/2. It is computed once and then kept.
              initialHeading = -((float) Math.atan2(projectedUp[1], projectedUp[0]) - 3.1415927f / 2);
            }
            setRotationZ(headingMatrix,  initialHeading + yaw);
          } else {
            setRotationX( sensorMatrix, -3.1415927f / 2);
            setRotationZ( headingMatrix,  yaw);
          }

          // Final view = pitch × sensor × heading × fixed pi/2 tilt about X.
          setRotationX(tiltMatrix, 3.1415927f / 2);
          multiplyMatrices(yawMatrix, headingMatrix, tiltMatrix);
          multiplyMatrices(viewMatrix, sensorMatrix, yawMatrix);
          setRotationX( pitchMatrix,  pitch);
          multiplyMatrices(finalMatrix, pitchMatrix, viewMatrix);

          GLES20.glUniformMatrix3fv(viewMatrixLocation, 1, false, finalMatrix, 0);
          // Four strip vertices make two triangles covering the viewport; glFinish completes the
          // draw before the swap.
          GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
          checkGlError("drawArrays");
          GLES20.glFinish();
          egl.eglSwapBuffers(eglDisplay, eglSurface);

          // A new size is applied after the draw, so it takes effect from the next pass.
          if (viewportDirty) {
            GLES20.glViewport(0, 0, width, height);
            checkGlError("viewport");
            int fovxLoc = GLES20.glGetUniformLocation(programId, "uFOVx");
            int fovyLoc = GLES20.glGetUniformLocation(programId, "uFOVy");
            // The longer side spans 50 degrees (0.87266463 radians); the shorter one is scaled to match.
            if (width > height) {
              GLES20.glUniform1f(fovxLoc , 0.87266463f);
              // Example: 1000x500 gives uFOVy = 500 * 0.87266463 / 1000 = 0.4363.
              GLES20.glUniform1f(fovyLoc, height * 0.87266463f / width);
            } else {
              GLES20.glUniform1f(fovxLoc , width * 0.87266463f / height);
              GLES20.glUniform1f(fovyLoc, 0.87266463f);
            }
            viewportDirty = false;
          }

          try {
            synchronized (lock) {
              // Waits only when there is no new frame, resize or quit; callers change these values
              // under the same lock before notifying, so no wake-up is lost.
              if (!finished && !viewportDirty && pendingFrames == 0) {
                lock.wait();
              }
            }
          } catch (InterruptedException ignored) {
          }
        }
      } catch (IllegalStateException e) {
        // An IllegalStateException ends the loop with a warning only; any other Throwable is also
        // reported.
        AdLog.warn("SphericalVideoProcessor halted unexpectedly.");
      } catch (Throwable e) {
        AdLog.errorWithException("SphericalVideoProcessor died.", e);
        ErrorReporter.getInstance().reportException(e, "SphericalVideoProcessor.run.2");
      } finally {
        // Runs on every exit from the loop: stops the sensor, detaches the listener, drops
        // frameTexture and releases EGL.
        sensor.stop();
        frameTexture.setOnFrameAvailableListener(null);
        frameTexture = null;

        releaseEgl();
      }
    } else {
      // Logs and reports the EGL error, frees any partial EGL state, then releases the latch so
      // waiting callers get null.
      String eglError = String.valueOf(GLUtils.getEGLErrorString(egl.eglGetError()));
      String error =
          (eglError.length() != 0) ? "EGL initialization failed: ".concat(eglError) : new String("EGL initialization failed: ");
      AdLog.error(error);
      ErrorReporter.getInstance().reportException(new Throwable(error), "SphericalVideoProcessor.run.1");
      releaseEgl();
      initLatch.countDown();
    }
  }
}
