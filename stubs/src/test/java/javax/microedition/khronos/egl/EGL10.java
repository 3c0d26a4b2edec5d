// Stand-in for the device's EGL 1.0 interface, for tests under Robolectric only: Robolectric has
// no EGL, and javax classes are loaded outside its sandbox, so no shadow reaches them. This copy
// comes before android-all on the test classpath. It holds only what libGDX's AndroidGraphics and
// GLSurfaceView touch, and its EGL_NO_* constants are plain objects, not native handles.
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = new Object();
	EGLContext EGL_NO_CONTEXT = new EGLContext() {
		@Override
		public javax.microedition.khronos.opengles.GL getGL() {
			return null;
		}
	};
	EGLDisplay EGL_NO_DISPLAY = new EGLDisplay() {
	};
	EGLSurface EGL_NO_SURFACE = new EGLSurface() {
	};

	EGLDisplay eglGetDisplay(Object nativeDisplay);

	boolean eglInitialize(EGLDisplay display, int[] majorMinor);

	boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize,
			int[] numConfig);

	boolean eglTerminate(EGLDisplay display);
}
