// Stand-in for the EGL 1.0 interface, for the JVM only (Robolectric runs no EGL): the members
// that EglHelper uses. It is compiled into the test classes, never into the app.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public interface EGL10 extends EGL {
    Object EGL_DEFAULT_DISPLAY = null;
    /**
     * Android's EGL10 has null for this and for EGL_NO_SURFACE; here both are objects.
     */
    EGLContext EGL_NO_CONTEXT = new EGLContext() {
        @Override
        public GL getGL() {
            return null;
        }
    };
    EGLSurface EGL_NO_SURFACE = new EGLSurface() {
    };

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig);

    EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList);

    EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList);

    boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context);

    boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface);

    boolean eglDestroySurface(EGLDisplay display, EGLSurface surface);

    boolean eglDestroyContext(EGLDisplay display, EGLContext context);

    boolean eglTerminate(EGLDisplay display);
}
