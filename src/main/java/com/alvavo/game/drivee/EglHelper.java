package com.alvavo.game.drivee;

import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

/**
 * The EGL display, context and window surface of one GLThread.
 */
class EglHelper {
	private EGL10 egl;
	private EGLDisplay display;
	private EGLConfig config;
	private EGLContext context;
	private EGLSurface eglSurface;

	/** The surface is the view whose holder createSurface is given. */
	EglHelper(Surface surface) {
	}

	/** Initialises the default display and creates a context for the first matching config. */
	public void start(int[] configSpec) {
		egl = (EGL10) EGLContext.getEGL();
		display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		// The version numbers written into this array are not used.
		egl.eglInitialize(display, new int[2]);
		EGLConfig[] configs = new EGLConfig[1];
		// Only one config is requested; configSpec decides which one.
		egl.eglChooseConfig(display, configSpec, configs, 1, new int[1]);
		config = configs[0];
		context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, null);
		// There is no surface yet, so createSurface must run before swap.
		eglSurface = null;
	}

	/** (Re)creates the window surface, makes it current and returns the context's GL. */
	public GL createSurface(SurfaceHolder holder) {
		// Drops any old surface first, so a new size replaces the surface instead of adding a
		// second one.
		destroySurface();
		eglSurface = egl.eglCreateWindowSurface(display, config, holder, null);
		egl.eglMakeCurrent(display, eglSurface, eglSurface, context);
		return context.getGL();
	}

	public boolean swap() {
		// False when EGL reports that the swap failed.
		return egl.eglSwapBuffers(display, eglSurface);
	}

	public void finish() {
		// The surface is released first, then the context, and the display is terminated last.
		destroySurface();
		if (context != null) {
			egl.eglDestroyContext(display, context);
			context = null;
		}
		if (display != null) {
			egl.eglTerminate(display);
			display = null;
		}
	}

	private void destroySurface() {
		if (eglSurface != null) {
			// Unbinds first, since the surface may be current on this thread.
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			egl.eglDestroySurface(display, eglSurface);
			eglSurface = null;
		}
	}
}
