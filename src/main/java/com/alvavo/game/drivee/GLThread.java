/*
 * Runs a GL render loop on its own thread, using an EglHelper for the context and a GlRenderer for
 * drawing. The loop blocks while there is no surface or an EGL release is pending. When the size
 * changes it recreates the EGL surface and tells the renderer, then draws and swaps each pass
 * while width and height are positive. Other threads change the shared flags through synchronized
 * methods that notify the waiting loop, and requestExitAndWait ends the loop and joins. The loop
 * runs between acquire and release of Surface.glThreadLock.
 */
package com.alvavo.game.drivee;

import android.os.Looper;

import javax.microedition.khronos.opengles.GL10;

class GLThread extends Thread {
	final Surface surface;
	private boolean exited = false;

	private boolean hasSurface;

	private boolean paused;
	private boolean renderRequested;
	private boolean releaseEgl;
	private Runnable pendingEvent;
	
	private int width = 0;
	private int height = 0;
	
	private EglHelper egl;
	private GlRenderer renderer;
	
	GLThread(Surface surface, GlRenderer renderer) {
		super();
		this.surface = surface;
		this.renderer = renderer;
		setName("GLThread");
	}
	
	private void runRenderLoop() throws InterruptedException {
		egl = new EglHelper(surface);
		int[] configSpec = renderer.getConfig();
		egl.start(configSpec);
		boolean createSurface = true;
		GL10 gl = null;
		boolean sizeChanged = true;
		
		while (!exited) {
			boolean eglReleased;
			boolean surfaceChanged;
			int w;
			int h;
			// Shared state is copied into locals under the lock, so the GL calls below run
			// unlocked and setSize cannot change w and h partway through a frame.
			synchronized (this) {
				if (pendingEvent != null) {
					// queued events are never run
				}

				if (releaseEgl) {
					egl.finish();
					eglReleased = true;
				} else {
					eglReleased = false;
				}

				if (shouldWait()) {
					// Re-checked in a loop because a notify may come for a change that does not
					// end the wait; the exit flag also ends it.
					while (shouldWait()) {
						wait();
					}
				}
				
				// requestExitAndWait may have set this while the thread was waiting, so it is
				// checked before any GL work.
				if (exited) {
					break;
				}
				
				surfaceChanged = surface.surfaceChanged;
				w = width;
				h = height;
				surface.surfaceChanged = false;
			}
			
			// A restarted context has lost its surface and renderer state, so both are rebuilt on
			// this pass.
			if (eglReleased) {
				egl.start(configSpec);
				surfaceChanged = true;
				createSurface = true;
			}
			
			if (surfaceChanged) {
				gl = (GL10) egl.createSurface(surface.holder);
				sizeChanged = true;
			}
			
			if (createSurface) {
				renderer.surfaceCreated(gl);
				createSurface = false;
			}
			
			if (sizeChanged) {
				renderer.sizeChanged(gl, w, h);
				sizeChanged = false;
			}
						
			// Width and height start at 0, so no frame is drawn until setSize gives a positive
			// size.
			if (w > 0 && h > 0) {
				renderer.drawFrame(gl);
				egl.swap();
			}
		}
		// gl stays null if the loop exits before any surface was created, and then the renderer is
		// not told of a teardown.
		if (gl != null) {
			renderer.surfaceDestroyed(gl);
		}
		egl.finish();
	}
	
	private boolean shouldWait() {
		return (releaseEgl || (!hasSurface || paused)) && !exited;
    }
		
	public void onPause() {
		synchronized (this) {
			hasSurface = false;
			notify();
		}
	}
	
	public void onResume() {
		synchronized (this) {
			hasSurface = true;
			paused = false;
			notify();
		}
	}
	
	public void setSize(int width, int height) {
		synchronized (this) {
			this.width = width;
			this.height = height;
			surface.surfaceChanged = true;
		}
	}
	
	public void queueEvent(Runnable r) {
        synchronized (this) {
            pendingEvent = r;
        }
    }
	
	public void setRenderRequested(boolean rendermode) {
        synchronized (this) {
            renderRequested = rendermode;
            if (renderRequested) {
                notify();
            }
        }
	}
	
	/**
	 * If the calling thread is interrupted while joining, its interrupt flag is restored and it
	 * returns without waiting further.
	 */
	public void requestExitAndWait() {
        synchronized (this) {
            exited = true;
            notify();
        }
        try {
            join();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }
	
	@Override
	public void run() {
		Looper.prepare();
		// An InterruptedException from wait ends the loop, and the finally block still releases
		// the lock.
		try {
			Surface.glThreadLock.acquire();
			runRenderLoop();
		} catch (InterruptedException ex) {
            // fall thru and exit normally
        } finally {
			Surface.glThreadLock.release();
		}
	}
	
}
