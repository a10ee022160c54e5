package com.sytelin.komodo2D.graphics.primitives;

import android.opengl.GLES10;

import com.sytelin.komodo2D.FrameArray;
import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.K;
import com.sytelin.komodo2D.KomodoRenderer;
import com.sytelin.komodo2D.StaticLogger;
import com.sytelin.komodo2D.TextureManager;
import com.sytelin.komodo2D.util.Function;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * <p>Es la clase del objeto encargado de gestionar la creación y funcionalidad de los objetos que
 * son renderizados en pantalla como si fueran un Sprite. Dibujados con los métodos de OpenGL, e
 * incluye la posibilidad de realizar animaciones si el atlas<code>FrameArray</code> usado en la
 * creación es animado.</p>
 * <p>Alberga el método<code>effect</code> para crear efectos sobre las componentes del objeto
 * creado.</p>
 */
public class Sprite extends Drawable{
    
    // <editor-fold defaultstate="collapsed" desc="Miembros de OpenGL">
    //Buffer de memoria, donde almacenamos los vertices así como los índices y la textura...
    public float[] vertex;
    public short[] index = {0, 1, 2, 3};
    public float[] textureCoords;
    public FloatBuffer vertexBuffer;
    public ShortBuffer indexBuffer;
    public FloatBuffer textureBuffer;
    public FloatBuffer colorBuffer;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Miembros para el control de la animación">
    public boolean pause;
    public boolean inAnimation;
    public boolean loop;
    public int textureId;
    public FrameArray frameArray;
    public int currentAnimation;
    public int currentFrame;
    public long timePreviousFrame;
    public long minTimePreviousFrame;
    public int fps = 18;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Miembros para los efectos">
    //Transparencia del sprite.
    public float alpha=1.0f;
    public boolean doingEffects=false;
    //antiguos valores antes del efecto.
    public float o_alpha;
    public Point2D o_position;
    public float o_angle;
    public float o_scale;
    //Tiempo que queremos tarde este efecto.
    public long t_alpha;
    public long t_position;
    public long t_angle;
    public long t_scale;
    //velocidad de cambio por ms.
    public float v_alpha;
    public Point2D v_position;
    public float v_angle;
    public float v_scale;
    //tiempo en el que comenzo.
    public long to_alpha;
    public long to_position;
    public long to_angle;
    public long to_scale;
    //Funciones a ejecutar al terminar cada efecto.
    public Function f_alpha;
    public Function f_translate;
    public Function f_rotate;
    public Function f_scale;
    //Transformaciones individuales.
    public Function f_translate_x;
    public Function f_translate_y;
    public Function f_scale_x;
    public Function f_scale_y = null;

    public boolean fx_alpha;
    public boolean fx_translate;
    public boolean fx_rotate;
    public boolean fx_scale;
    //Transformaciones individuales
    public boolean fx_translate_x;
    public boolean fx_translate_y;
    public boolean fx_scale_x;
    public boolean fx_scale_y = false;
    //Valores de cada transformación individual, para que no pisen a las demás.
    public float o_translate_x, o_translate_y, o_scale_x, o_scale_y;
    public long t_translate_x, t_translate_y, t_scale_x, t_scale_y;
    public float v_translate_x, v_translate_y, v_scale_x, v_scale_y;
    public long to_translate_x, to_translate_y, to_scale_x, to_scale_y;
    // </editor-fold>


    public Sprite(float width, float height, FrameArray frame, int idAnimation) {
        this(0, 0, width, height, frame, idAnimation);
    }

    public Sprite(float x, float y, float width, float height, FrameArray frame, int idAnimation) {
        this(x, y, width, height, frame, idAnimation, 0, false);
    }

    public Sprite(float x, float y, float width, float height, FrameArray frame, int idAnimation,
            boolean loop) {
        this(x, y, width, height, frame, idAnimation, 0, loop);
    }

    public Sprite(float x, float y, float width, float height, FrameArray frame, int idAnimation,
            int idFrame, boolean loop) {
        super(x, y, width, height);
        textureId = frame.idTexture;
        frameArray = frame;
        currentAnimation = idAnimation;
        currentFrame = idFrame;
        this.loop = loop;
        pause = false;
        inAnimation = true;
        timePreviousFrame = -1;
        // Frame interval in whole milliseconds, truncated by integer division: at the default 18
        // fps this is 1000 / 18 = 55 ms, so playback runs slightly faster than 18 fps.
        minTimePreviousFrame = 1000 / fps;
        //asignamos los vertices, muy importante el orden con el que los introducimos.
        vertex = new float[]{-halfWidth, -halfHeight, 0, halfWidth, -halfHeight, 0, halfWidth, halfHeight, 0, -halfWidth, halfHeight, 0};
        index = new short[]{0, 1, 2, 3};
        // Direct buffer in native byte order, 4 bytes per float, so GL can read it; position is
        // reset to 0 after put because GL reads from the current position.
        vertexBuffer = ByteBuffer.allocateDirect(vertex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertex);
        vertexBuffer.position(0);

        // Two bytes per short index; same native-order direct buffer and position reset as the
        // vertex buffer.
        indexBuffer = ByteBuffer.allocateDirect(index.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(index);
        indexBuffer.position(0);
    }

    public Sprite(float x, float y, float width, float height, int idTexture,
            FrameArray frameArray,
            int idAnimation, int idFrame, boolean loop) {
        super(x, y, width, height);
        // Here the texture comes from the TextureManager table by slot number, not from the
        // FrameArray's own idTexture, so the atlas coordinates and the bound image can differ.
        textureId = TextureManager.texturesIds[idTexture];
        this.frameArray = frameArray;
        currentAnimation = idAnimation;
        currentFrame = idFrame;
        this.loop = loop;
        pause = false;
        inAnimation = true;
        timePreviousFrame = -1;
        minTimePreviousFrame = 1000 / fps;
        //asignamos los vertices, muy importante el orden con el que los introducimos.
        vertex = new float[]{-halfWidth, -halfHeight, 0, halfWidth, -halfHeight, 0, halfWidth, halfHeight, 0, -halfWidth, halfHeight, 0};
        index = new short[] { 0, 1, 2, 3 };
        vertexBuffer = ByteBuffer.allocateDirect(vertex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertex);
        vertexBuffer.position(0);

        indexBuffer = ByteBuffer.allocateDirect(index.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(index);
        indexBuffer.position(0);
    }

    public void setFPS(int new_fps) {
        fps = new_fps;
        // new_fps of 0 throws ArithmeticException; values above 1000 give an interval of 0, so a
        // frame advances on every update.
        minTimePreviousFrame = 1000 / fps;
    }

    public void changeAnimation(int idAnimation) {
        currentAnimation = idAnimation;
        // Starts the new animation at its first frame and plays it, even after a non-looping
        // animation has finished.
        currentFrame = 0;
        inAnimation = true;
    }

    public void changeAnimation(int idAnimation, int idFrame) {
        currentAnimation = idAnimation;
        currentFrame = idFrame;
    }

    protected void animate() {
        // -1 marks that no frame has been timed yet; the first call starts the clock so the first
        // frame is shown for a full interval.
        if (timePreviousFrame == -1) {
            timePreviousFrame = System.currentTimeMillis();
        }
        if (!pause && inAnimation) {
            if (System.currentTimeMillis() - timePreviousFrame >= minTimePreviousFrame) {
                timePreviousFrame = System.currentTimeMillis();
                // On the last frame of the current animation, looping returns to frame 0;
                // otherwise inAnimation turns false and currentFrame stays on the last frame,
                // which keeps being drawn.
                if (currentFrame == frameArray.frameBuffer[currentAnimation].length - 1) {
                    if (loop) {
                        currentFrame = 0;
                    } else {
                        inAnimation = false;
                    }
                } else {
                    currentFrame += 1;
                }
            }
        }
    }

    @Override
    public void update() {
        //Actualizamos los datos referidos a la escena... escala, giro, etc.
        super.updateRelative();

        //Buscamos primero si estamos haciendo (o tenemos que hacer) el cambio de fotograma.
        animate();
        
        // <editor-fold defaultstate="collapsed" desc="efectos y cosa">
        if (doingEffects) {
            // Effects run after animate and before the transform is sent to GL, so the values they
            // set show in this same frame.
            doEffects();
        }// </editor-fold>
        //Activamos el blending
        GLES10.glEnable(GLES10.GL_BLEND);
        //Habilitamos el uso de texturas.
        GLES10.glEnable(GLES10.GL_TEXTURE_2D);

        //Cargamos el binding Que hace referencia a nuestra imagen.
        GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, textureId);
        //Guardamos la referencia a la matriz anterior a aplicar los cambios.
        GLES10.glPushMatrix();
        //Se traslada, escala y rota la imagen.
        GLES10.glTranslatef(position.x, position.y, z);
        // Scale is applied before rotate in matrix order, so vertices are rotated first and then
        // scaled; non-uniform scaleX/scaleY therefore stretch along screen axes.
        GLES10.glScalef(scaleX, scaleY, scaleZ);
        GLES10.glRotatef(angle, 0.0f, 0.0f, 1.0f);

        //Apuntamos al buffer de texturas.
        GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
        GLES10.glEnableClientState(GLES10.GL_TEXTURE_COORD_ARRAY); //Sin duda sin esto solo podremos dibujar un color plano.
        GLES10.glVertexPointer(3, GLES10.GL_FLOAT, 0, vertexBuffer);
        // Texture coordinates are picked per frame from the atlas; currentAnimation and
        // currentFrame must be in range or this throws.
        GLES10.glTexCoordPointer(2, GLES10.GL_FLOAT, 0, frameArray.frameBuffer[currentAnimation][currentFrame]);

        // White tint times alpha, so only transparency changes; this relies on the texture
        // environment modulating by the current color.
        GLES10.glColor4f(1.0f, 1.0f, 1.0f, alpha);

        //Pintamos la textura respectiva.
        GLES10.glDrawElements(KomodoRenderer.RENDER_MODE, 4, GLES10.GL_UNSIGNED_SHORT, indexBuffer);
        //Restauramos la matriz anterior.
        GLES10.glPopMatrix();
        //Desactivamos el blending.
        GLES10.glDisable(GLES10.GL_BLEND);
        //Desactivamos el uso de texturas.
        GLES10.glDisable(GLES10.GL_TEXTURE_2D);
        // The vertex array client state is left enabled for later draws; only the texture
        // coordinate array is turned off.
        GLES10.glDisableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
    }

    /**
     * property is one of K's FX_ codes: alpha, uniform scale, position, rotation, y, x, scaleX or
     * scaleY. The velocity is the change per time unit of GameEngine.time, for example
     * alpha 1 to 0 over 500 gives -0.002 per unit. A duration of 0 makes the float division give
     * infinity or NaN. Starting a new effect clears that property's callback.
     */
    public void effect(int property, long duration, float[] ps) {
        doingEffects = true;
        switch (property) {
            case K.FX_ALPHA:
                fx_alpha = true;
                o_alpha = alpha;
                t_alpha = duration;
                v_alpha = (ps[0] - o_alpha) / t_alpha;
                to_alpha = GameEngine.time;
                f_alpha = null;
                break;

            case K.FX_SCALE:
                fx_scale = true;
                o_scale = scale;
                t_scale = duration;
                v_scale = (ps[0] - o_scale) / t_scale;
                to_scale = GameEngine.time;
                f_scale = null;
                break;

            case K.FX_TRANSLATE:
                fx_translate = true;
                o_position = new Point2D(position.x, position.y);
                t_position = duration;
                v_position = new Point2D((ps[0] - o_position.x) / t_position, (ps[1] - o_position.y) / t_position);
                to_position = GameEngine.time;
                f_translate = null;
                break;

            case K.FX_ROTATE:
                // Only the flag and callback are set here; doEffects has no rotation branch, so
                // this records no timing and the callback is never run.
                fx_rotate = true;
                f_rotate = null;
                break;

            case K.FX_TRANSLATE_Y:
                fx_translate_y = true;
                o_translate_y = position.y;
                t_translate_y = duration;
                v_translate_y = (ps[0] - o_translate_y) / t_translate_y;
                to_translate_y = GameEngine.time;
                f_translate_y = null;
                break;

            case K.FX_TRANSLATE_X:
                fx_translate_x = true;
                o_translate_x = position.x;
                t_translate_x = duration;
                v_translate_x = (ps[0] - o_translate_x) / t_translate_x;
                to_translate_x = GameEngine.time;
                f_translate_x = null;
                break;

            case K.FX_SCALE_X:
                fx_scale_x = true;
                o_scale_x = scaleX;
                t_scale_x = duration;
                v_scale_x = (ps[0] - o_scale_x) / t_scale_x;
                to_scale_x = GameEngine.time;
                f_scale_x = null;
                break;

            case K.FX_SCALE_Y:
                fx_scale_y = true;
                o_scale_y = scaleY;
                t_scale_y = duration;
                v_scale_y = (ps[0] - o_scale_y) / t_scale_y;
                to_scale_y = GameEngine.time;
                f_scale_y = null;
                break;

            default:
                break;
        }
    }

    public void effect(int property, long duration, float[] ps, Function f) {
        // Sets the effect first, because effect() clears the callback, then stores f so it
        // survives.
        effect(property, duration, ps);
        switch (property) {
            case K.FX_ALPHA:
                f_alpha = f;
                break;

            case K.FX_SCALE:
                f_scale = f;
                break;

            case K.FX_TRANSLATE:
                f_translate = f;
                break;

            case K.FX_ROTATE:
                f_rotate = f;
                break;

            case K.FX_TRANSLATE_Y:
                f_translate_y = f;
                break;

            case K.FX_TRANSLATE_X:
                f_translate_x = f;
                break;

            case K.FX_SCALE_X:
                f_scale_x = f;
                break;

            case K.FX_SCALE_Y:
                f_scale_y = f;
                break;

            default:
                break;
        }
    }

    public void doEffects() {
        //---------------- ALPHA ------------------
        if (fx_alpha) {
            // Linear interpolation from the start value, held at the target once the duration has
            // passed. The effect ends only after elapsed time exceeds the duration.
            alpha = o_alpha + v_alpha * Math.min(GameEngine.time - to_alpha, t_alpha);
            if (GameEngine.time - to_alpha > t_alpha) {
                fx_alpha = false;
                if (f_alpha != null) {
                    f_alpha.run();
                }
            }
        }

        //---------------- SCALE ------------------
        if (fx_scale) {
            // Uniform scale also overwrites scaleX and scaleY, cancelling any separate per-axis
            // scale.
            scale = o_scale + v_scale * Math.min(GameEngine.time - to_scale, t_scale);
            scaleX = scale;
            scaleY = scale;
            if (GameEngine.time - to_scale > t_scale) {
                fx_scale = false;
                if (f_scale != null) {
                    f_scale.run();
                }
            }
        }

        //---------------- TRANSLATE ------------------
        if (fx_translate) {
            position.x = o_position.x + v_position.x * Math.min(GameEngine.time - to_position, t_position);
            position.y = o_position.y + v_position.y * Math.min(GameEngine.time - to_position, t_position);
            if (GameEngine.time - to_position > t_position) {
                fx_translate = false;
                if (f_translate != null) {
                    f_translate.run();
                }
            }
        }

        //---------------- TRANSLATE_Y ------------------
        if (fx_translate_y) {
            position.y = o_translate_y + v_translate_y * Math.min(GameEngine.time - to_translate_y, t_translate_y);
            if (GameEngine.time - to_translate_y > t_translate_y) {
                fx_translate_y = false;
                if (f_translate_y != null) {
                    f_translate_y.run();
                }
            }
        }

        //---------------- TRANSLATE_X ------------------
        if (fx_translate_x) {
            position.x = o_translate_x + v_translate_x * Math.min(GameEngine.time - to_translate_x, t_translate_x);
            if (GameEngine.time - to_translate_x > t_translate_x) {
                fx_translate_x = false;
                if (f_translate_x != null) {
                    f_translate_x.run();
                }
            }
        }

        //---------------- SCALE_X ------------------
        if (fx_scale_x) {
            scaleX = o_scale_x + v_scale_x * Math.min(GameEngine.time - to_scale_x, t_scale_x);
            if (GameEngine.time - to_scale_x > t_scale_x) {
                fx_scale_x = false;
                if (f_scale_x != null) {
                    f_scale_x.run();
                }
            }
        }

        //---------------- SCALE_Y ------------------
        if (fx_scale_y) {
            scaleY = o_scale_y + v_scale_y * Math.min(GameEngine.time - to_scale_y, t_scale_y);
            if (GameEngine.time - to_scale_y > t_scale_y) {
                StaticLogger.log.println("time up");
                fx_scale_y = false;
                if (f_scale_y != null) {
                    f_scale_y.run();
                }
            }
        }
    }
}
