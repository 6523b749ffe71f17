// Stand-in for the EGL context, for the JVM only (Robolectric runs no EGL or GL): getEGL() hands
// out an EGL whose contexts' GL is a proxy of GL10, GL11 and GL11Ext that draws nothing and only
// gives out increasing texture ids; a buffer swap waits one frame of a 60 Hz display. It is
// compiled into the test classes, which come ahead of android-all, never into the app.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public abstract class EGLContext {
    private static final long FRAME_MS = 16;
    private static final EGL10 EGL = new StandInEgl();

    public static EGL getEGL() {
        return EGL;
    }

    public abstract GL getGL();

    private static final class StandInContext extends EGLContext {
        private final AtomicInteger lastTexture = new AtomicInteger();
        private final GL gl = (GL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
                new Class<?>[] {GL10.class, GL11.class, GL11Ext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glGenTextures":
                            if (args[1] instanceof int[]) {
                                int[] ids = (int[]) args[1];
                                for (int i = 0; i < (Integer) args[0]; i++) {
                                    // A real GL may give any unused names; here ids run 1, 2, 3 in
                                    // order for each context, across all calls. StartTest's sprite
                                    // id 4 depends on that.
                                    ids[(Integer) args[2] + i] = lastTexture.incrementAndGet();
                                }
                            } else {
                                for (int i = 0; i < (Integer) args[0]; i++) {
                                    ((IntBuffer) args[1]).put(lastTexture.incrementAndGet());
                                }
                            }
                            return null;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "GL stand-in";
                        default:
                            // Every other GL call draws nothing and returns zero, false or null.
                            return zero(method.getReturnType());
                    }
                });

        @Override
        public GL getGL() {
            return gl;
        }
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == char.class) return (char) 0;
        return null;
    }

    private static final class StandInEgl implements EGL10 {
        @Override
        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            return new EGLDisplay() {
            };
        }

        @Override
        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
            majorMinor[0] = 1;
            majorMinor[1] = 0;
            return true;
        }

        @Override
        public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
            configs[0] = new EGLConfig() {
            };
            numConfig[0] = 1;
            return true;
        }

        @Override
        public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
            return new StandInContext();
        }

        @Override
        public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
            return new EGLSurface() {
            };
        }

        @Override
        public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
            return true;
        }

        @Override
        public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            try {
                // A real swap presents the frame; this one only sleeps 16 ms, pacing the render
                // thread near 60 frames a second.
                Thread.sleep(FRAME_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return true;
        }

        @Override
        public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
            return true;
        }

        @Override
        public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
            return true;
        }

        @Override
        public boolean eglTerminate(EGLDisplay display) {
            return true;
        }
    }
}
