// Stand-in for the device's EGL entry point, for tests under Robolectric only (see EGL10 here).
// getEGL() answers the GLES2 config query with one config, so libGDX's AndroidGraphics can be
// built; no surface is ever made, so nothing is drawn.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = new EGL10() {
		@Override
		public EGLDisplay eglGetDisplay(Object nativeDisplay) {
			return new EGLDisplay() {
			};
		}

		@Override
		public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
			if (majorMinor != null && majorMinor.length >= 2) {
				majorMinor[0] = 1;
				majorMinor[1] = 4;
			}
			return true;
		}

		@Override
		public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs,
				int configSize, int[] numConfig) {
			if (configs != null && configSize > 0) {
				configs[0] = new EGLConfig() {
				};
			}
			// Always one config, whatever attribList asks for; real EGL counts the configs that
			// match it.
			numConfig[0] = 1;
			return true;
		}

		@Override
		public boolean eglTerminate(EGLDisplay display) {
			return true;
		}
	};

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
