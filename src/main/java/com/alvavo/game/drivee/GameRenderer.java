/*
 * Renders the game with OpenGL ES 1.x. Each frame advances GameLevel, then draws the scrolling
 * road backdrop, effects, objects, the player's car, enemies, the HUD, menu and dialog overlays,
 * floating text messages and the letterbox bars. Nearly all state is static and shared with
 * GameLevel, SpriteTable and Main, so calls such as showDialog or enqueueMessage only set fields
 * that the next drawFrame reads. Textures load on the GL thread while GameLevel.state is 900;
 * state 910 then waits about twenty frames before opening the title screen. Sprite quads use the
 * y-down projection set in drawFrame, while backdrops, buttons and glyphs use the draw-texture
 * extension, whose coordinates count y up from the bottom of the window.
 */
package com.alvavo.game.drivee;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.opengl.GLUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Receives the GlRenderer callbacks surfaceCreated, sizeChanged, drawFrame, surfaceDestroyed and
 * getConfig. The sprite helpers draw through the gl field, and drawFrame sets that field at the
 * start of each frame, so they only work when called from inside drawFrame.
 */
public class GameRenderer implements GlRenderer {
  public static int topBandHeight;
  public static int backgroundHeight;
  /**
   * Divisors that bring art measurements written for one size down to the loaded textures. With
   * scaleX 2, for example, a glyph width of 72 becomes 36 and the 128-pixel half-width used for
   * rotating enemies becomes 64.
   */
  public static float scaleX;
  public static float scaleY;
  /**
   * Letterbox offsets in screen pixels. Almost every draw position adds them, and drawSideBars
   * fills the margins they leave around the view.
   */
  public static int offsetX;
  public static int offsetY;
  public static float zoom;
  public static int shake;
  public static float alpha;
  /**
   * Multiplier from texture pixels to screen pixels. Sprite sizes are multiplied by it, and crop
   * rectangles covering screen areas are divided by it.
   */
  public static int pixelScale;
  public static int cellWidth;
  public static int cellHeight;
  public static int topOffset;
  public static int scrollLimit;
  /**
   * One-based index into uiTable for the main backdrop. A value of 0 in backdropIndexB means there
   * is no second backdrop to blend in over transitionHeight rows.
   */
  public static int backdropIndex;
  public static int backdropIndexB;
  public static int transitionHeight;
  /**
   * While 1, drawMessages keeps clearing the message slots and drawProgressBar hides the bar. It
   * returns to 0 only when enqueueMessage is called.
   */
  public static int resetFlag;
  public static int iconTexture;
  public static int iconWidth;
  public static int iconHeight;
  private static FloatBuffer vertexBuffer;
  private static FloatBuffer texCoordBuffer;
  /**
   * Number of messages waiting in slots 0..queueSize-1 of the queue arrays. It runs from 0 to 8.
   */
  private static int queueSize;
  /**
   * Sprite index of the progress bar that drawProgressBar animates; 0 hides the bar. progressValue
   * is its size in percent and progressStep the change per frame.
   */
  private static int progressActive;
  private static int progressStep;
  private static int progressValue;
  private static int progressAlpha;
  /**
   * Title-screen icon slide. slideX and slideY move by stepX and stepY from home to target, stay
   * there for holdFrames frames and then move back. slidePhase is 0 when idle, 1 going out, 2
   * holding and 3 returning.
   */
  public static int homeX;
  public static int homeY;
  public static int targetX;
  public static int targetY;
  public static int stepX;
  public static int stepY;
  public static int holdFrames;
  public static int slideX;
  public static int slideY;
  public static int holdCounter;
  public static int slidePhase;
  private static TextRenderer labelFont;
  private static TextRenderer hudFont;
  private static TextRenderer bigFont;
  private static int resetCounter;
  /**
   * screenState is 0 when no menu is up, 1 for a dialog from showDialog and a larger value for an
   * overlay from showOverlay. Overlay buttons are layout rows tagged -screenState; dialog options
   * are looked up under -screenKey.
   */
  public static int screenKey;
  public static int screenState;
  public static int currentTexture;
  public static int frameWidth;
  public static int frameHeight;
  public static int optionCount;
  public static long startTime;
  public static int timer;
  public static int drawCount;
  public static int backdropOffset;
  public static int backdropSpeed;
  public static int layoutIndex;
  public static int viewWidth;
  public static int centerX;
  public static int viewHeight;
  public static int screenWidth;
  public static int screenHeight;
  /**
   * spriteTable, uiTable and textureTable rows hold a raw resource id in column 0 and the GL
   * texture name in column 1. Columns 2 and 3 hold the width and height in texture pixels; the
   * drawing code reads these as sizes and as UV divisors.
   */
  public static final int[][] spriteTable = new int[64][4];
  public static final int[][] uiTable = new int[2][4];
  public static final int[][] textureTable = new int[32][4];
  /**
   * Eight-step oscillation, indexed by frameCount / 2 % 8, that makes the new-best badge grow and
   * shrink by up to 2 pixels on each side.
   */
  private static final int[] waveTable = new int[] { 0, 1, 2, 1, 0, -1, -2, -1 };
  /**
   * Animation frame orders for enemy types 21 to 25. A plays 0,1,2,1 and B plays 0,1,0,1; texture
   * 12 uses B.
   */
  private static final int[] frameTableA = new int[] { 0, 1, 2, 1 };
  private static final int[] frameTableB = new int[] { 0, 1, 0, 1 };
  public static String[] labels = new String[3];
  public static int[][] optionIndices = new int[2][3];
  /**
   * Dialog frame width and height for each layoutIndex from 0 to 4, read by showDialog.
   */
  private static final int[][] screenSizes = { { 200, 122 }, { 280, 170 }, { 440, 265 }, { 650, 392 }, { 560, 338 } };
  /**
   * Cells of the type-7 enemy sheet: 24 rectangles of 144x128 on a three-column grid, selected by
   * the enemy's frame in column 7.
   */
  private static final int[][] atlasRects = new int[][] { { 0, 0, 144, 128 }, { 144, 0, 144, 128 }, { 288, 0, 144, 128 }, { 0, 128, 144, 128 }, { 144, 128, 144, 128 }, { 288, 128, 144, 128 }, { 0, 256, 144, 128 }, { 144, 256, 144, 128 }, { 288, 256, 144, 128 }, { 0, 384, 144, 128 }, { 144, 384, 144, 128 }, { 288, 384, 144, 128 }, { 0, 512, 144, 128 }, { 144, 512, 144, 128 }, { 288, 512, 144, 128 }, { 0, 640, 144, 128 }, { 144, 640, 144, 128 }, { 288, 640, 144, 128 }, { 0, 768, 144, 128 }, { 144, 768, 144, 128 }, { 288, 768, 144, 128 }, { 0, 896, 144, 128 }, { 144, 896, 144, 128 }, { 288, 896, 144, 128 } };
  /**
   * Advance widths for the 42 glyph codes that layoutMessages produces, with 0..25 for letters, 26
   * '.', 27 ',', 28..37 digits and 38..41 '!', '-', '+', '%'. Table B is for message kind 4 and
   * table A for every other kind.
   */
  private static final int[] glyphWidthsA = new int[] { 80, 82, 82, 84, 82, 84, 82, 86, 48, 76, 80, 74, 104, 88, 80, 84, 82, 82, 82, 80, 82, 84, 112, 82, 82, 86, 36, 36, 82, 48, 84, 82, 82, 84, 82, 76, 84, 82, 44, 74, 80, 88 };
  private static final int[] glyphWidthsB = new int[] { 114, 102, 106, 106, 94, 96, 106, 108, 46, 92, 108, 90, 128, 108, 110, 104, 112, 106, 102, 110, 106, 116, 128, 112, 114, 100, 44, 48, 90, 60, 94, 94, 98, 91, 94, 96, 92, 92, 48, 64, 72, 108 };
  public static int frameCount = 0;
  public static int shiftX = 0;
  public static int roadOffset;
  /**
   * Message queue (ids, texts, positions) filled by enqueueMessage. Index 0 is always the next
   * message to place, and a kind of 0 in messageIds marks an empty entry.
   */
  private static int[] messageIds = new int[8];
  private static String[] messageTexts = new String[8];
  private static int[][] messagePositions = new int[8][2];
  /**
   * Holds the text of the message being laid out plus a '|' sentinel. glyphCodes rows are 128
   * long, so a message can have at most 127 characters before the terminator.
   */
  private static char[] charBuffer = new char[128];
  private static int[] messageKinds = new int[8];
  private static char[][] glyphCodes = new char[8][128];
  /**
   * Per-slot state of the eight on-screen messages. messageActive is 0 for a free slot; for kind 2
   * it also counts frames. messageLife is the size in percent (100 draws glyphs at full size) and
   * messageMotion is added to messageLife every drawn frame.
   */
  private static int[] messageActive = new int[8];
  private static int[] messageMotion = new int[8];
  private static int[] messageLife = new int[8];
  private static int[][] messageOrigins = new int[8][2];
  /**
   * Up to four measured line widths per slot, one per line, so a message may contain at most three
   * line breaks.
   */
  private static int[][] messageLineWidths = new int[8][4];
  private static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
  ByteBuffer vertexBytes;
  ByteBuffer texCoordBytes;
  int pendingState;
  boolean paused;
  public GL10 gl;
  /**
   * Scratch arrays for one quad: two triangles of three (x, y) pairs each. The sprite helpers
   * refill them on every call before copying them into the shared float buffers.
   */
  float[] quadVertices = new float[12];
  float[] quadUvs = new float[12];
  private final int[] textureIds = new int[1];
  private final int[] cropRect = new int[4];
  private final Context context;

  public GameRenderer(Context ctx) {
    // Setting state 900 makes the first drawFrame call run the loading branch, which resets this
    // renderer and uploads every texture.
    GameLevel.state = 900;
    // Decoding to ARGB_8888 keeps the alpha channel that the blending set up in sizeChanged relies
    // on.
    decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    this.context = ctx;
  }

  /**
   * Opens a full overlay. Its frame size depends on layoutIndex, and drawMenuScreen draws it with
   * the layout rows tagged -state. If layoutIndex is outside 0..4, the previous frameWidth and
   * frameHeight stay in place.
   */
  public static void showOverlay(int texId, int state)
  {
    currentTexture = texId;
    screenState = state;
    screenKey = state;
    switch (layoutIndex)
    {
    case 0:
      frameWidth = 220;
      frameHeight = 305;
      break;
    case 1:
      frameWidth = 288;
      frameHeight = 446;
      break;
    case 2:
      frameWidth = 428;
      frameHeight = 664;
      break;
    case 3:
      frameWidth = 648;
      frameHeight = 1008;
      break;
    case 4:
      frameWidth = 532;
      frameHeight = 828;
    }

    screenState = state;
  }

  /**
   * Opens a dialog with count options. lines become the text rows; options[0] holds each option's
   * textureTable index and options[1] its highlight value. Setting screenState to 1 makes
   * drawMenuScreen take its dialog path, and state is kept in screenKey to find the options'
   * layout rows.
   */
  public static void showDialog(int texId, int count, String[] lines, int[][] options, int state)
  {
    currentTexture = texId;
    frameWidth = screenSizes[layoutIndex][0];
    frameHeight = screenSizes[layoutIndex][1];
    optionCount = count;
    labels = lines;
    optionIndices = options;
    screenState = 1;
    screenKey = state;
  }

  /**
   * Kind 2 is centred on the view and grows until it covers about 110% of the view width. It then
   * holds until its 60th frame.
   */
  public static void showMessage(String text) {
    enqueueMessage(text, 2, 0, 0);
  }

  /**
   * Kind 4 is drawn with the wider glyph table, centred on (x, y), and swells then shrinks back.
   */
  public static void showMessageAt(String text, int x, int y) {
    enqueueMessage(text, 4, x, y);
  }

  /**
   * Clears resetFlag so the next drawMessages lays out and draws again instead of wiping. When all
   * eight queue entries are taken, the new message is dropped without notice.
   */
  public static void enqueueMessage(String text, int kind, int x, int y) {
    resetFlag = 0;
    if (queueSize < 8) {
      messagePositions[queueSize][0] = x;
      messagePositions[queueSize][1] = y;
      messageTexts[queueSize] = text;
      messageIds[(queueSize++)] = kind;
    }
  }

  /**
   * Sets resetFlag, so the next drawMessages call also clears, and the progress bar stays hidden
   * until a message is enqueued again.
   */
  public static void clearMessages()
  {
    for (int i = 0; i < 8; i++) {
      messageIds[i] = 0;
      messageActive[i] = 0;
      messageKinds[i] = 0;
    }
    queueSize = 0;
    progressActive = 0;
    resetFlag = 1;
  }

  /**
   * Both countdown calls queue the digit "3". Kinds 5 and 6 then count down to '1' in drawMessages
   * and replace the digit with a short word.
   */
  public static void showCountdownStart()
  {
    enqueueMessage("3", 5, 0, 0);
  }

  public static void showCountdownEnd()
  {
    enqueueMessage("3", 6, 0, 0);
  }

  /**
   * Restores per-session rendering state. drawFrame calls it from the loading state, and zeroing
   * frameCount there makes state 910 wait a full twenty frames.
   */
  private void initState()
  {
    resetCounter = 0;
    screenState = 0;
    currentTexture = 0;
    frameWidth = 0;
    frameHeight = 0;
    optionCount = 0;
    timer = 0;
    frameCount = 0;
    drawCount = 0;
    backdropOffset = 0;
    backdropSpeed = 1;
    clearMessages();
    zoom = 1.0F;
    shake = 0;
    alpha = 1.0F;
    cellWidth = 96;
    cellHeight = 96;
    this.pendingState = 0;
    this.paused = false;
    topOffset = 0;
    backdropIndex = 1;
    backdropIndexB = 0;
    transitionHeight = 0;
    // Layout 0 uses a scroll limit of 512; every other layout keeps 1024.
    scrollLimit = 1024;
    switch (layoutIndex)
    {
    case 0:
      scrollLimit = 512;
      break;
    default:
    }
  }

  /**
   * Fills the letterbox margins. The left and right bars use sprite 6 and the top and bottom bars
   * use sprite 7, each cropped to the bar size in texture pixels, for example offsetX 40 at
   * pixelScale 2 gives a 20-pixel-wide crop.
   */
  public static final void drawSideBars(GL10 gl)
  {
    if (((offsetX != 0 ? 1 : 0) | (offsetY != 0 ? 1 : 0)) != 0)
    {
      // States 900 and above are the loading states, when the sprite textures may not exist yet,
      // so nothing is drawn then.
      if (GameLevel.state < 900) {
        int[] crop = { 0, 0, offsetX / pixelScale, screenHeight / pixelScale };
        if (offsetX != 0)
        {
          gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[6][1]);
          ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
          ((GL11Ext)gl).glDrawTexfOES(0.0F, 0.0F, 0.0F, offsetX, screenHeight);
          ((GL11Ext)gl).glDrawTexfOES(screenWidth - offsetX, 0.0F, 0.0F, offsetX, screenHeight);
        }
        // crop is reused from the side bars, so columns 2 and 3 are overwritten here for the
        // horizontal bars.
        if (offsetY != 0) {
          crop[2] = (screenWidth / pixelScale);
          crop[3] = (offsetY / pixelScale);
          gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[7][1]);
          ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
          ((GL11Ext)gl).glDrawTexfOES(0.0F, screenHeight - offsetY, 0.0F, screenWidth, offsetY);
          ((GL11Ext)gl).glDrawTexfOES(0.0F, 0.0F, 0.0F, screenWidth, offsetY);
        }
      }
    }
  }

  // Moves queued messages into free slots and converts their text into glyph codes:
  // -2 is a space, -3 a line break and '\uffff' ends the text.
  private static void layoutMessages()
  {
    // Keeps placing messages while the queue head is non-empty, up to eight per call. Each placed
    // message needs a free slot, and the loop stops early when all slots are busy, leaving the
    // rest queued for later frames.
    for (int i = 0; (i < 8) && (messageIds[0] != 0); i++)
    {
      int slot;
      for (slot = 0; (slot < 8) && (messageActive[slot] != 0); slot++) {
      }
      if (slot == 8)
        break;
      // The appended '|' is the end marker for the scan below, so a '|' inside the message text
      // would also end it early.
      charBuffer = (messageTexts[0] + "|").toCharArray();
      messageKinds[slot] = messageIds[0];
      messageActive[slot] = 1;
      messageOrigins[slot][0] = messagePositions[0][0];
      messageOrigins[slot][1] = messagePositions[0][1];
      // The queue is shifted down by one so that index 0 always holds the next message; the last
      // entry is cleared.
      queueSize -= 1;
      // The loop runs to index 7 no matter what queueSize is, so stale entries past the end move
      // down too. Clearing messageIds[7] makes sure the last place reads as empty.
      for (int k = 1; k < 8; k++) {
        messagePositions[(k - 1)][0] = messagePositions[k][0];
        messagePositions[(k - 1)][1] = messagePositions[k][1];
        messageTexts[(k - 1)] = messageTexts[k];
        messageIds[(k - 1)] = messageIds[k];
      }
      messageIds[7] = 0;
      int pos = 0;
      int width = 0;
      int line = 0;
      while (true) {
        // Maps characters to glyph codes. Letters become code - 'A' ('C' becomes 2), digits become
        // code - 20 ('5' becomes 33), and the listed punctuation gets a fixed code. Negative codes
        // are markers and are stored in char form.
        int code = charBuffer[pos];
        if (code == '|') {
          break;
        }
        if (code >= 'A') {
          code -= 'A';
        } else if (code >= '0') {
          code -= 20;
        }
        else {
          switch (code)
          {
          // A line break stores the finished width for the current line and starts the next one at
          // zero.
          case '\n':
            messageLineWidths[slot][(line++)] = width;
            code = -3;
            width = 0;
            break;
          // A space adds 32 to the width but no glyph width, and drawMessages advances its cursor
          // by the same 32.
          case ' ':
            width += 32;
            code = -2;
            break;
          case '!':
            code = 38;
            break;
          case '%':
            code = 41;
            break;
          case '+':
            code = 40;
            break;
          case ',':
            code = 27;
            break;
          case '-':
            code = 39;
            break;
          case '.':
            code = 26;
            break;
          default:
            break;
          }
        }

        // Each glyph adds its table width divided by scaleX and subtracts the overlap. For 'A' in
        // table A with scaleX 1 and pixelScale 1 that is 80 - 8 = 72.
        if (code >= 0) {
          if (messageKinds[slot] == 4)
            width = (int)(width + glyphWidthsB[code] / scaleX);
          else
            width = (int)(width + glyphWidthsA[code] / scaleX);
          width = (int)(width - 8.0F / scaleX / pixelScale);
        }
        // Storing -2 or -3 in a char gives 65534 or 65533; drawMessages turns them back into
        // negative numbers before using them.
        glyphCodes[slot][pos] = (char)code;
        pos++;
      }
      messageLineWidths[slot][line] = width;
      glyphCodes[slot][pos] = '\uffff';
      // Sets the starting size and speed for each kind. Kind 1 starts large at 600 and shrinks by
      // 6 per frame. The other kinds start at 4 or 5 percent and grow; drawMessages then changes
      // messageMotion each frame depending on the kind.
      switch (messageKinds[slot])
      {
      case 1:
        messageMotion[slot] = -6;
        messageLife[slot] = 600;
        break;
      case 2:
        messageMotion[slot] = 4;
        messageLife[slot] = 4;
        break;
      case 3:
        messageMotion[slot] = 5;
        messageLife[slot] = 5;
        break;
      case 4:
        messageMotion[slot] = 6;
        messageLife[slot] = 5;
        break;
      case 5:
        messageMotion[slot] = 5;
        messageLife[slot] = 5;
        break;
      case 6:
        messageMotion[slot] = 5;
        messageLife[slot] = 5;
        break;
      case 7:
        messageMotion[slot] = 6;
        messageLife[slot] = 5;
        break;
      default:
        break;
      }
    }
  }

  /**
   * Advances and draws every active message slot once per frame. While resetFlag is 1 it only
   * clears. Otherwise it first pulls queued messages into slots, then updates each slot's size by
   * kind, and finally draws its glyphs with the draw-texture extension.
   */
  private void drawMessages(GL10 gl)
  {
    boolean halted = false;
    if (resetFlag == 1) {
      clearMessages();
    }
    else {
      layoutMessages();
      for (int i = 0; i < 8; i++)
      {
        if (messageActive[i] != 0) {
          // Integer life values become a glyph scale: life 250 draws glyphs at 2.5 times their
          // cropped size.
          float scale = messageLife[i] / 100.0F;
          int tex;
          switch (messageKinds[i])
          {
          case 1:
            // Kind 1 shrinks from 600 by 6 each frame and stops being drawn once its life falls to
            // 5 or below.
            if (messageLife[i] <= 5)
              messageActive[i] = 0;
            tex = 31;
            break;
          case 2:
            {
              messageActive[i] += 1;
              // Measures the widest of the four stored lines. With widest 300, life 200 and
              // pixelScale 1, size is 600, so on a 500-pixel view every threshold below is already
              // passed.
              int widest = messageLineWidths[i][0];
              for (int j = 1; j < 4; j++) {
                if (widest < messageLineWidths[i][j])
                  widest = messageLineWidths[i][j];
              }
              int size = widest * messageLife[i] / 100 * pixelScale;
              // The growth rate slows from 4 to 3, 2 and 1 as the text covers 50%, 65% and 80% of
              // the view width.
              if (size >= viewWidth * 0.5D) messageMotion[i] = 3;
              if (size >= viewWidth * 0.65D) messageMotion[i] = 2;
              if (size >= viewWidth * 0.8D) messageMotion[i] = 1;
              // Past 110% of the view width, subtracting the motion here cancels the addition at
              // the end of the slot, so the size holds. On the slot's 60th frame it is switched
              // off instead.
              if (size >= viewWidth * 1.1D)
              {
                if (messageActive[i] < 60)
                  messageLife[i] -= messageMotion[i];
                else
                  messageActive[i] = 0;
              }
              tex = 31;
              break;
            }
          case 3:
            // Kind 3 speeds up by one unit per frame for every 100 of life, so at life 300 the
            // motion grows by 3 each frame. It disappears at 600.
            messageMotion[i] += messageLife[i] / 100;
            if (messageLife[i] >= 600) {
              messageActive[i] = 0;
            }
            tex = 31;
            break;
          case 4:
            // Kind 4 slows by one unit per frame for every 50 of life. Its motion eventually turns
            // negative, so it swells and then shrinks away once life reaches 4 or less.
            messageMotion[i] -= messageLife[i] / 50;
            if (messageLife[i] <= 4) {
              messageActive[i] = 0;
            }
            tex = 60;
            break;
          case 5:
          case 6:
            messageMotion[i] += messageLife[i] / 100;
            // When a countdown glyph reaches 480 percent, the slot restarts small with the next
            // lower digit code; '3' (31) becomes '2' (30).
            if (messageLife[i] >= 480)
            {
              // countdown: step to the next digit, or switch to the final word
              int first = glyphCodes[i][0];
              // Code 29 is the digit '1' ('1' - 20). After it, the slot turns into a kind 3
              // message with a short fixed word, and GameLevel.speedLevel takes GameLevel.resumeSpeed.
              if (first == 29) {
                messageKinds[i] = 3;
                glyphCodes[i][0] = 6;
                glyphCodes[i][1] = 14;
                glyphCodes[i][2] = 38;
                glyphCodes[i][3] = '\uffff';
                messageLineWidths[i][0] = (int)(182.0F / scaleX);
                messageMotion[i] = 4;
                messageLife[i] = 4;
                GameLevel.speedLevel = GameLevel.resumeSpeed;
              }
              else {
                first -= 1;
                char code = glyphCodes[i][0] = (char)first;
                // The new digit's width comes from table A, because kinds 5 and 6 are never
                // measured with table B.
                messageLineWidths[i][0] = (int)(glyphWidthsA[code] / scaleX);
                messageMotion[i] = 5;
                messageLife[i] = 5;
              }
              // halted is not reset per slot, so after a countdown step no later slot is drawn or
              // advanced in the same frame, and this slot's life increment is skipped too.
              messageActive[i] = 1;
              halted = true;
            }
            tex = 31;
            break;
          case 7:
            messageMotion[i] -= messageLife[i] / 50;
            if (messageLife[i] <= 4) {
              messageActive[i] = 0;
            }
            tex = 31;
            break;
          default:
            tex = 31;
            break;
          }

          // A slot that was switched off above is neither drawn nor advanced this frame.
          if ((messageActive[i] != 0) && (!halted)) {
            int[] crop = { 0, 0, 0, 0 };
            gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[tex][1]);
            int lineWidth = messageLineWidths[i][0];
            int lineOffset = 0;
            int cursor = 0;
            int line = 0;
            int pos = 0;
            while (true) {
              char c = glyphCodes[i][pos++];
              if (c == '\uffff') {
                break;
              }
              int code;
              // Values above 0x8000 are the negative markers stored as chars; subtracting 65536
              // brings back -2 or -3.
              if (c > '\u8000') {
                code = c - 65536;
              } else {
                code = c;
              }
              if (code < 0) {
                switch (code)
                {
                // A line break moves to the next stored line width, resets the cursor and drops
                // the baseline by 128 texture pixels per line.
                case -3:
                  line++;
                  lineWidth = messageLineWidths[i][line];
                  cursor = 0;
                  lineOffset = line * 128;
                  break;
                case -2:
                  cursor += 32;
                  break;
                default:
                  break;
                }
                continue;
              }

              int glyphWidth;
              if (messageKinds[i] == 4) {
                glyphWidth = glyphWidthsB[code];
                crop[3] = 128;
              }
              else {
                glyphWidth = glyphWidthsA[code];
                crop[3] = 116;
              }
              // The glyph texture is laid out 14 cells wide, in cells 128 wide and 160 tall. Code
              // 33 therefore crops from (5*128, 2*160) = (640, 320), with the glyph's own width.
              crop[0] = (code % 14 * 128);
              crop[1] = (code / 14 * 160);
              crop[2] = glyphWidth;

              int raise;
              switch (code)
              {
              // Code 16 takes extra height above its cell (28 texture pixels, or 18 for kind 4)
              // and is raised by 38. Code 27 is moved up by 14, so these glyphs sit correctly
              // against the rest of the line.
              case 16:
                {
                  int extra = 28;
                  if (messageKinds[i] == 4) extra = 18;
                  crop[1] -= extra;
                  crop[3] = extra + crop[3];
                  raise = 38;
                  break;
                }
              case 27:
                crop[1] -= 14;
                raise = 14;
                break;
              default:
                raise = 0;
                break;
              }

              ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
              // Kind 7 is drawn at a fixed half size on four frames out of five and at its real
              // size on every fifth, which gives a flicker. It then shares kind 4's placement
              // around its own origin.
              switch (messageKinds[i])
              {
              case 7:
                if (frameCount % 5 != 0) {
                  scale = 0.5F;
                }
                // fall through
              case 4:
                {
                  // Kinds 4 and 7 are centred horizontally on their stored origin. Their y is
                  // measured from the top of the view, so it is flipped into the extension's
                  // bottom-up coordinates.
                  int originX = messageOrigins[i][0];
                  int originY = messageOrigins[i][1];
                  if (pixelScale == 1)
                    ((GL11Ext)gl).glDrawTexfOES(originX - lineWidth * scale / scaleX / 2.0F + cursor * scale / scaleX, viewHeight + offsetY - originY, 0.0F, crop[2] * scale / scaleX, crop[3] * scale / scaleY);
                  else
                    ((GL11Ext)gl).glDrawTexfOES(originX - lineWidth * scale / scaleX / 2.0F * pixelScale + cursor * scale / scaleX * pixelScale + 128.0F, viewHeight + offsetY - originY, 0.0F, crop[2] * scale / scaleX * pixelScale, crop[3] * scale / scaleY * pixelScale);
                  break;
                }
              // Other kinds are centred on the view using the measured line width times the scale.
              // They are placed around mid-height and lowered by the line offset plus any glyph
              // raise.
              default:
                if (pixelScale == 1)
                  ((GL11Ext)gl).glDrawTexfOES(offsetX + (viewWidth - lineWidth * scale) / 2.0F + cursor * scale / scaleX, viewHeight / 2 + offsetY - (raise + lineOffset) * scale / scaleY, 0.0F, crop[2] * scale / scaleX, crop[3] * scale / scaleY);
                else
                  ((GL11Ext)gl).glDrawTexfOES(offsetX + (viewWidth - lineWidth * scale * pixelScale) / 2.0F + cursor * scale / scaleX * pixelScale, viewHeight / 2 - offsetY - (raise + lineOffset) * scale / scaleY * pixelScale + 256.0F, 0.0F, crop[2] * scale / scaleX * pixelScale, crop[3] * scale / scaleY * pixelScale);
                break;
              }

              // The cursor advances with the same overlap rule used when the widths were measured
              // (8 / pixelScale in integer division), so drawn lines match the widths stored for
              // them.
              cursor = cursor + glyphWidth - 8 / pixelScale;
            }
            // The size changes once per drawn frame, after all glyphs of the slot are drawn at
            // this frame's scale.
            messageLife[i] += messageMotion[i];
          }
        }
      }
    }
  }

  /**
   * Animates the progress bar while progressActive names a sprite. While progressStep is positive
   * the bar grows until progressValue reaches 150. After that, once the value is under 100, it
   * shrinks by 4 per frame; at 4 or below it ends and clears GameLevel.overlayActive.
   */
  private void drawProgressBar(GL10 gl)
  {
    if (resetFlag == 1) {
      progressActive = 0;
    }
    if (progressActive != 0) {
      // The value is used as a size ratio. At 50 the bar is drawn at half of its 400x182 source,
      // scaled by 1/scaleX and pixelScale and centred horizontally at 15% of the view height.
      float f = progressValue / 100.0F;
      if (progressStep > 0) {
        progressAlpha = (progressValue * 3);
        if (progressValue >= 150) {
          progressStep = -1;
          progressAlpha = 0;
        }
      }
      else {
        if (progressValue < 100) {
          progressAlpha = (progressValue * 3);
          progressStep = -4;
          if (progressValue <= 4) {
            progressActive = 0;
            GameLevel.overlayActive = 0;
            return;
          }
        }
      }

      // progressAlpha is passed in the last argument position, which drawSpriteRegionAlpha uses as
      // the rotation angle.
      drawSpriteRegionAlpha(progressActive, (screenWidth - 400.0F * f / scaleX * pixelScale) / 2.0F, (float)(viewHeight * 0.15D), 0, 0, 400, 182, (int)(400.0F * f / scaleX * pixelScale), (int)(f * 182.0F / scaleY * pixelScale), 1.0F, progressAlpha);
      progressValue += progressStep;
    }
  }

  /**
   * Draws the in-game HUD: miles and score in the left column and fuel and damage in the right,
   * with each value right-aligned to a per-layout edge. When the tutorial is on it also draws a
   * hint banner. Layouts 2 and 3 give their positions in texture pixels times pixelScale; the
   * others give screen pixels directly.
   */
  private final void drawHud(GL10 gl) {
    int labelX = 0;
    int rightX = 0;
    int row1Y = 0;
    int label2X = 0;
    int right2X = 0;
    int row2Y = 0;
    switch (layoutIndex)
    {
    case 0:
      labelX = 43;
      row1Y = 19;
      rightX = 114;
      row2Y = 33;
      label2X = 126;
      right2X = 198;
      break;
    case 1:
      labelX = 58;
      row1Y = 20;
      rightX = 152;
      row2Y = 41;
      label2X = 166;
      right2X = 264;
      break;
    case 2:
      labelX = pixelScale * 85;
      row1Y = pixelScale * 22;
      rightX = pixelScale * 230;
      row2Y = pixelScale * 54;
      label2X = pixelScale * 250;
      right2X = pixelScale * 400;
      break;
    case 3:
      labelX = pixelScale * 136;
      row1Y = pixelScale * 22;
      rightX = pixelScale * 345;
      row2Y = pixelScale * 70;
      label2X = pixelScale * 380;
      right2X = pixelScale * 600;
      break;
    case 4:
      labelX = 108;
      row1Y = 22;
      rightX = 290;
      row2Y = 62;
      label2X = 318;
      right2X = 502;
      break;
    default:
      break;
    }

    // A negative top letterbox offset is clamped to zero, so the HUD never moves above the top
    // edge.
    int top = offsetY;
    if (top < 0) top = 0;
    hudFont.begin(1.0F, 1.0F, 1.0F, 1.0F);
    hudFont.draw("MILES", offsetX + labelX, top + row1Y);
    // Distance is shown in miles with two decimals: a distance of 25600 shows as "2.00".
    String str = String.format("%.2f", GameLevel.distance / 12800.0D);
    float f = hudFont.getLength(str);
    // Right-aligns the value by subtracting its rendered width from the right edge.
    hudFont.draw(str, rightX - f + offsetX, top + row1Y);
    hudFont.draw("SCORE", labelX + offsetX, top + row2Y);
    str = Integer.toString(GameLevel.score);
    f = hudFont.getLength(str);
    hudFont.draw(str, rightX - f + offsetX, top + row2Y);
    hudFont.end();

    // Fuel of 15 or less blinks red: bit 3 of frameCount gives 8 red frames and then 8 white ones.
    // Fuel from 16 to 30 stays red, and above 30 it is white.
    if ((GameLevel.fuel <= 15) && ((frameCount & 0x8) == 0))
      hudFont.begin(0.92F, 0.09F, 0.12F, 1.0F);
    else if ((GameLevel.fuel > 15) && (GameLevel.fuel <= 30))
      hudFont.begin(0.92F, 0.09F, 0.12F, 1.0F);
    else
      hudFont.begin(1.0F, 1.0F, 1.0F, 1.0F);
    hudFont.draw("FUEL", offsetX + label2X, top + row1Y);
    str = GameLevel.fuel + "%";
    f = hudFont.getLength(str);
    hudFont.draw(str, right2X - f + offsetX, row1Y + top);
    hudFont.end();

    // Damage from 85 up blinks red with the same 8-frame rhythm, 70 to 84 stays red, and anything
    // lower is white.
    if ((GameLevel.damage >= 85) && ((frameCount & 0x8) == 0))
      hudFont.begin(0.92F, 0.09F, 0.12F, 1.0F);
    else if ((GameLevel.damage < 85) && (GameLevel.damage >= 70))
      hudFont.begin(0.92F, 0.09F, 0.12F, 1.0F);
    else
      hudFont.begin(1.0F, 1.0F, 1.0F, 1.0F);
    hudFont.draw("DAMAGE", label2X + offsetX, top + row2Y);
    str = GameLevel.damage + "%";
    f = hudFont.getLength(str);
    hudFont.draw(str, right2X - f + offsetX, row2Y + top);
    hudFont.end();

    // The pre-decrement runs only when tutorial is non-zero. The hint shows while the counter
    // stays above zero, so it lasts the counter's value minus one frames.
    if ((GameLevel.tutorial != 0) &&
      (--GameLevel.hintTimer > 0)) {
      String hint = "CRUSH ZOMBIES!";
      int hintY = offsetY + pixelScale * 155;
      switch (layoutIndex)
        {
        case 0:
          // The hint backdrop, sprite 62, is centred using the layout's own width, and the hint
          // text line is placed just below its top. Layout 3 keeps the default hintY computed
          // above.
          drawSprite(62, (viewWidth - 221) / 2, 55.0F);
          hintY = offsetY + 59;
          break;
        case 1:
          drawSprite(62, (viewWidth - 294) / 2, 73.0F);
          hintY = offsetY + 80;
          break;
        case 2:
          drawSprite(62, (float)((viewWidth - pixelScale * 440) / 2), (float)(pixelScale * 100));
          hintY = offsetY + pixelScale * 107;
          break;
        case 3:
          drawSprite(62, (float)((viewWidth - pixelScale * 642) / 2), (float)(pixelScale * 146));
          break;
        case 4:
          drawSprite(62, (viewWidth - 508) / 2, 125.0F);
          hintY = offsetY + 132;
          break;
        default:
          break;
        }
      bigFont.begin(1.0F, 1.0F, 1.0F, 1.0F);
      // The tutorial argument chooses the hint text, falling back to the first text when no case
      // matches.
      switch (GameLevel.scriptArg) {
      case 1:
        hint = "AVOID PEDESTRIANS!";
        break;
      case 3:
        hint = "AVOID OBSTACLES!";
        break;
      case 4:
        hint = "BLUE ITEMS FOR CAR REPAIR";
        break;
      case 5:
        hint = "BEWARE TRUCKS CROSSING";
        break;
      case 6:
        hint = "GREEN ITEM FOR SLOWDOWN";
        break;
      default:
        break;
      }

      f = bigFont.getLength(hint);
      // The hint is centred on the whole screen width, not the view width, so it ignores offsetX.
      bigFont.draw(hint, (screenWidth - f) / 2.0F, hintY);
      bigFont.end();
    }
  }

  /**
   * Builds a texture from Main.configStream. It returns 0 when the config is not ready, -1 when
   * context or gl is null, and the new texture name otherwise. The stream is closed even if
   * decoding throws, and close failures are ignored.
   */
  int loadStreamTexture(Context context, GL10 gl)
  {
    int texture;
    if (!Main.configReady) {
      texture = 0;
    } else {
      texture = -1;
      if ((context != null) && (gl != null)) {
        gl.glGenTextures(1, this.textureIds, 0);
        texture = this.textureIds[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        InputStream stream = Main.configStream;
        Bitmap bitmap;
        try {
          bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
        }
        finally {
          try {
            stream.close();
          }
          catch (IOException ignored)
          {
          }
        }

        // GLUtils uploads the pixels into GL, so the bitmap can be recycled right after the crop
        // size has been read from it.
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        // A crop starting at the bottom row with a negative height makes later draw-texture calls
        // read rows in reverse, which flips the image vertically on screen.
        this.cropRect[0] = 0;
        this.cropRect[1] = bitmap.getHeight();
        this.cropRect[2] = bitmap.getWidth();
        this.cropRect[3] = (-bitmap.getHeight());
        bitmap.recycle();

        ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, this.cropRect, 0);

        // Reads and discards any pending GL error flag so it is not reported by a later check.
        gl.glGetError();
      }
    }
    return texture;
  }

  /**
   * Loads a raw resource image into a new repeat-wrapped texture and returns its name, or -1 when
   * context or gl is null. The whole resource is read into memory first, because a few bytes must
   * be rewritten in place before it can be decoded.
   */
  int loadResourceTexture(Context context, GL10 gl, int texId, int reserved)
  {
    int texture;
    if ((context != null) && (gl != null)) {
      gl.glGenTextures(1, this.textureIds, 0);
      texture = this.textureIds[0];
      gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
      gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
      gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
      gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

      InputStream stream = context.getResources().openRawResource(texId);
      byte[] data = readStream(stream);
      // the stored images have their JPEG or PNG signature bytes masked; the second byte tells which
      switch (data[1])
      {
      case 1:
        data[0] = -1;
        data[1] = -40;
        data[2] = -1;
        data[(data.length - 2)] = -1;
        data[(data.length - 1)] = -39;
        break;
      case 2:
        data[0] = -119;
        data[1] = 80;
        data[2] = 78;
        data[3] = 71;
        data[4] = 13;
        data[5] = 10;
        data[6] = 26;
        data[7] = 10;
        data[8] = 0;
        data[12] = 73;
        data[13] = 72;
        data[14] = 68;
        data[15] = 82;
        break;
      default:
        break;
      }

      try
      {
        stream.close();
      }
      catch (IOException ignored)
      {
      }
      // The patched bytes are decoded from memory; the resource stream was already closed above.
      Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, decodeOptions);

      GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
      // The same flipped crop as in loadStreamTexture is stored on this texture, for draws that do
      // not set their own crop.
      this.cropRect[0] = 0;
      this.cropRect[1] = bitmap.getHeight();
      this.cropRect[2] = bitmap.getWidth();
      this.cropRect[3] = (-bitmap.getHeight());
      bitmap.recycle();
      ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, this.cropRect, 0);
    } else {
      texture = -1;
    }
    return texture;
  }

  /**
   * Draws a whole sprite at its table size times pixelScale, with its top-left corner at (posX,
   * posY) plus the letterbox offsets, as two triangles in the y-down projection. Only the texture
   * named in spriteTable column 1 is bound; any earlier crop does not matter because UVs cover 0
   * to 1.
   */
  void drawSprite(int texIndex, float posX, float posY)
  {
    int width = spriteTable[texIndex][2] * pixelScale;
    int height = spriteTable[texIndex][3] * pixelScale;
    float f3 = offsetX + posX;
    float f4 = offsetY + posY;
    this.quadVertices[0] = f3;
    this.quadVertices[1] = f4;
    this.quadVertices[2] = f3;
    this.quadVertices[3] = (height + f4);
    this.quadVertices[4] = (width + f3);
    this.quadVertices[5] = (height + f4);
    this.quadVertices[6] = (width + f3);
    this.quadVertices[7] = f4;
    this.quadVertices[8] = f3;
    this.quadVertices[9] = f4;
    this.quadVertices[10] = (width + f3);
    this.quadVertices[11] = (height + f4);
    this.quadUvs[0] = 0.0F;
    this.quadUvs[1] = 0.0F;
    this.quadUvs[2] = 0.0F;
    this.quadUvs[3] = 1.0F;
    this.quadUvs[4] = 1.0F;
    this.quadUvs[5] = 1.0F;
    this.quadUvs[6] = 1.0F;
    this.quadUvs[7] = 0.0F;
    this.quadUvs[8] = 0.0F;
    this.quadUvs[9] = 0.0F;
    this.quadUvs[10] = 1.0F;
    this.quadUvs[11] = 1.0F;
    // Resetting the position to 0 after each put lets GL read the quad from the start and lets the
    // next call overwrite it in place, because both buffers are shared by all helpers.
    GameRenderer.vertexBuffer.put(this.quadVertices);
    GameRenderer.vertexBuffer.position(0);
    GameRenderer.texCoordBuffer.put(this.quadUvs);
    GameRenderer.texCoordBuffer.position(0);

    // Push and pop keep matrix changes made while drawing a sprite from leaking into later draws.
    this.gl.glPushMatrix();
    this.gl.glEnable(GL10.GL_TEXTURE_2D);
    this.gl.glActiveTexture(GL10.GL_TEXTURE0);
    this.gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[texIndex][1]);

    this.gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    this.gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    this.gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
    this.gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
    this.gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
    this.gl.glPopMatrix();
  }

  /**
   * Like drawSprite, but rotates the quad by angle degrees around its centre. An angle of 360 to
   * 719 is brought down once; negative angles are passed to glRotatef unchanged.
   */
  void drawSpriteRotated(int texIndex, float posX, float posY, int angle)
  {
    int i = spriteTable[texIndex][2] * pixelScale;
    int j = spriteTable[texIndex][3] * pixelScale;
    float f1 = posX + offsetX;
    float f2 = posY + offsetY;
    this.quadVertices[0] = f1;
    this.quadVertices[1] = f2;
    this.quadVertices[2] = f1;
    this.quadVertices[3] = (j + f2);
    this.quadVertices[4] = (i + f1);
    this.quadVertices[5] = (j + f2);
    this.quadVertices[6] = (i + f1);
    this.quadVertices[7] = f2;
    this.quadVertices[8] = f1;
    this.quadVertices[9] = f2;
    this.quadVertices[10] = (i + f1);
    this.quadVertices[11] = (j + f2);
    this.quadUvs[0] = 0.0F;
    this.quadUvs[1] = 0.0F;
    this.quadUvs[2] = 0.0F;
    this.quadUvs[3] = 1.0F;
    this.quadUvs[4] = 1.0F;
    this.quadUvs[5] = 1.0F;
    this.quadUvs[6] = 1.0F;
    this.quadUvs[7] = 0.0F;
    this.quadUvs[8] = 0.0F;
    this.quadUvs[9] = 0.0F;
    this.quadUvs[10] = 1.0F;
    this.quadUvs[11] = 1.0F;
    vertexBuffer.put(this.quadVertices);
    vertexBuffer.position(0);
    texCoordBuffer.put(this.quadUvs);
    texCoordBuffer.position(0);

    this.gl.glPushMatrix();

    this.gl.glEnable(GL10.GL_TEXTURE_2D);
    this.gl.glActiveTexture(GL10.GL_TEXTURE0);
    this.gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[texIndex][1]);

    this.gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    this.gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    this.gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
    this.gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
    if (angle >= 360) {
      angle -= 360;
    }
    // Translating to the centre, rotating and translating back makes the sprite spin in place. A
    // 64x64 sprite at x 100 pivots on x 132.
    float f3 = i / 2 + f1;
    float f4 = j / 2 + f2;
    this.gl.glTranslatef(f3, f4, 0.0F);
    this.gl.glRotatef(angle, 0.0F, 0.0F, 1.0F);
    this.gl.glTranslatef(-f3, -f4, 0.0F);
    this.gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
    this.gl.glPopMatrix();
  }

  /**
   * Draws a sprite stretched to width by height texture pixels, instead of its table size, rotated
   * around the quad's centre. It wraps angles into 0..359 once in each direction.
   */
  void drawSpriteSizedRotated(int texIndex, float posX, float posY, int width, int height, int angle)
  {
    int i = width * pixelScale;
    int j = height * pixelScale;
    float f1 = posX + offsetX;
    float f2 = posY + offsetY;
    this.quadVertices[0] = f1;
    this.quadVertices[1] = f2;
    this.quadVertices[2] = f1;
    this.quadVertices[3] = (j + f2);
    this.quadVertices[4] = (i + f1);
    this.quadVertices[5] = (j + f2);
    this.quadVertices[6] = (i + f1);
    this.quadVertices[7] = f2;
    this.quadVertices[8] = f1;
    this.quadVertices[9] = f2;
    this.quadVertices[10] = (i + f1);
    this.quadVertices[11] = (j + f2);
    this.quadUvs[0] = 0.0F;
    this.quadUvs[1] = 0.0F;
    this.quadUvs[2] = 0.0F;
    this.quadUvs[3] = 1.0F;
    this.quadUvs[4] = 1.0F;
    this.quadUvs[5] = 1.0F;
    this.quadUvs[6] = 1.0F;
    this.quadUvs[7] = 0.0F;
    this.quadUvs[8] = 0.0F;
    this.quadUvs[9] = 0.0F;
    this.quadUvs[10] = 1.0F;
    this.quadUvs[11] = 1.0F;
    vertexBuffer.put(this.quadVertices);
    vertexBuffer.position(0);
    texCoordBuffer.put(this.quadUvs);
    texCoordBuffer.position(0);

    this.gl.glPushMatrix();

    this.gl.glEnable(GL10.GL_TEXTURE_2D);
    this.gl.glActiveTexture(GL10.GL_TEXTURE0);
    this.gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[texIndex][1]);

    this.gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    this.gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    this.gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
    this.gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
    if (angle >= 360) {
      angle -= 360;
    }
    if (angle < 0) {
      angle += 360;
    }
    float f3 = i / 2 + f1;
    float f4 = j / 2 + f2;
    this.gl.glTranslatef(f3, f4, 0.0F);
    this.gl.glRotatef(angle, 0.0F, 0.0F, 1.0F);
    this.gl.glTranslatef(-f3, -f4, 0.0F);
    this.gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
    this.gl.glPopMatrix();
  }

  /**
   * Draws the source rectangle (srcX, srcY, srcW, srcH) of a sprite sheet at srcW by srcH times
   * pixelScale, rotated by angle. The pivot is srcW/2 and srcH/2 from the corner, without
   * pixelScale.
   */
  void drawSpriteRegion(int texIndex, float posX, float posY, int srcX, int srcY, int srcW, int srcH, int angle)
  {
    int i = pixelScale * srcW;
    int j = pixelScale * srcH;
    float f1 = posX + offsetX;
    float f2 = posY + offsetY;
    this.quadVertices[0] = f1;
    this.quadVertices[1] = f2;
    this.quadVertices[2] = f1;
    this.quadVertices[3] = (j + f2);
    this.quadVertices[4] = (i + f1);
    this.quadVertices[5] = (j + f2);
    this.quadVertices[6] = (i + f1);
    this.quadVertices[7] = f2;
    this.quadVertices[8] = f1;
    this.quadVertices[9] = f2;
    this.quadVertices[10] = (i + f1);
    this.quadVertices[11] = (j + f2);
    // UVs are source pixels divided by the sheet size from spriteTable. Taking srcX 64 and srcW 32
    // from a 256-wide sheet gives u from 0.25 to 0.375.
    float f3 = (float) srcX / spriteTable[texIndex][2];
    float f4 = (float) srcY / spriteTable[texIndex][3];
    float f5 = (float) (srcX + srcW) / spriteTable[texIndex][2];
    float f6 = (float) (srcY + srcH) / spriteTable[texIndex][3];
    this.quadUvs[0] = f3;
    this.quadUvs[1] = f4;
    this.quadUvs[2] = f3;
    this.quadUvs[3] = f6;
    this.quadUvs[4] = f5;
    this.quadUvs[5] = f6;
    this.quadUvs[6] = f5;
    this.quadUvs[7] = f4;
    this.quadUvs[8] = f3;
    this.quadUvs[9] = f4;
    this.quadUvs[10] = f5;
    this.quadUvs[11] = f6;
    vertexBuffer.put(this.quadVertices);
    vertexBuffer.position(0);
    texCoordBuffer.put(this.quadUvs);
    texCoordBuffer.position(0);

    this.gl.glPushMatrix();
    this.gl.glEnable(GL10.GL_TEXTURE_2D);
    this.gl.glActiveTexture(GL10.GL_TEXTURE0);
    this.gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[texIndex][1]);

    this.gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    this.gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    this.gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
    this.gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
    if (angle >= 360) {
      angle -= 360;
    }
    if (angle < 0) {
      angle += 360;
    }
    float f7 = srcW / 2 + f1;
    float f8 = srcH / 2 + f2;
    this.gl.glTranslatef(f7, f8, 0.0F);
    this.gl.glRotatef(angle, 0.0F, 0.0F, 1.0F);
    this.gl.glTranslatef(-f7, -f8, 0.0F);
    this.gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
    this.gl.glPopMatrix();
  }

  /**
   * Same as drawSpriteRegion, but the quad is dstW by dstH times pixelScale and the sprite is
   * tinted with the given alpha. The colour goes back to opaque white afterwards so later draws
   * are not faded.
   */
  void drawSpriteRegionAlpha(int texIndex, float posX, float posY, int srcX, int srcY, int srcW, int srcH, int dstW, int dstH, float alpha, int angle)
  {
    int i = pixelScale * dstW;
    int j = pixelScale * dstH;
    float f1 = offsetX + posX;
    float f2 = offsetY + posY;
    this.quadVertices[0] = f1;
    this.quadVertices[1] = f2;
    this.quadVertices[2] = f1;
    this.quadVertices[3] = (j + f2);
    this.quadVertices[4] = (i + f1);
    this.quadVertices[5] = (j + f2);
    this.quadVertices[6] = (i + f1);
    this.quadVertices[7] = f2;
    this.quadVertices[8] = f1;
    this.quadVertices[9] = f2;
    this.quadVertices[10] = (i + f1);
    this.quadVertices[11] = (j + f2);
    float f3 = (float) srcX / spriteTable[texIndex][2];
    float f4 = (float) srcY / spriteTable[texIndex][3];
    float f5 = (float) (srcX + srcW) / spriteTable[texIndex][2];
    float f6 = (float) (srcY + srcH) / spriteTable[texIndex][3];
    this.quadUvs[0] = f3;
    this.quadUvs[1] = f4;
    this.quadUvs[2] = f3;
    this.quadUvs[3] = f6;
    this.quadUvs[4] = f5;
    this.quadUvs[5] = f6;
    this.quadUvs[6] = f5;
    this.quadUvs[7] = f4;
    this.quadUvs[8] = f3;
    this.quadUvs[9] = f4;
    this.quadUvs[10] = f5;
    this.quadUvs[11] = f6;
    vertexBuffer.put(this.quadVertices);
    vertexBuffer.position(0);
    texCoordBuffer.put(this.quadUvs);
    texCoordBuffer.position(0);
    this.gl.glPushMatrix();
    this.gl.glEnable(GL10.GL_TEXTURE_2D);
    this.gl.glActiveTexture(GL10.GL_TEXTURE0);
    this.gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[texIndex][1]);
    this.gl.glColor4f(1.0F, 1.0F, 1.0F, alpha);
    this.gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    this.gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    this.gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
    this.gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
    if (angle >= 360) {
      angle -= 360;
    }
    if (angle < 0) {
      angle += 360;
    }
    float f7 = srcW / 2 + f1;
    float f8 = srcH / 2 + f2;
    this.gl.glTranslatef(f7, f8, 0.0F);
    this.gl.glRotatef(angle, 0.0F, 0.0F, 1.0F);
    this.gl.glTranslatef(-f7, -f8, 0.0F);
    this.gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
    this.gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    this.gl.glPopMatrix();
  }

  /**
   * Draws the fixed art of title screen 101, screen 103 and end screen 107. With phase 1 it also
   * draws the buttons of every layout row whose column 6 matches GameLevel.state, animating
   * slide-in and grow-in rows through SpriteTable.rowValues.
   */
  public final void drawScreen(int type, int param, int phase) {
    int[] crop = { 0, 0, viewWidth / pixelScale, viewHeight / pixelScale };
    int[] rect = { 0, 0, viewWidth, viewHeight };
    int textX = 0;
    int textY = 0;

    switch (type) {
    case 101:
      switch (layoutIndex)
        {
        case 0:
          drawSprite(61, (float)(pixelScale * 10), (float)(pixelScale * 12));
          textX = 144;
          textY = 192;
          break;
        case 1:
          drawSprite(61, (float)(pixelScale * 12), (float)(pixelScale * 15));
          textX = 16;
          textY = 100;
          break;
        case 2:
          drawSprite(61, (float)(pixelScale * 20), (float)(pixelScale * 20));
          drawSprite(52, (float)(pixelScale * 406), (float)(pixelScale * 412));
          textX = 26;
          textY = 144;
          break;
        case 3:
          drawSprite(61, (float)(pixelScale * 25), (float)(pixelScale * 30));
          drawSprite(52, (float)(pixelScale * 610), (float)(pixelScale * 590));
          textX = 32;
          textY = 220;
          break;
        case 4:
          drawSprite(61, (float)(pixelScale * 26), (float)(pixelScale * 20));
          textX = 32;
          textY = 170;
          break;
        default:
          break;
        }
      // The best score line appears only after a positive best score exists, at the layout's text
      // position scaled by pixelScale.
      if (GameLevel.bestScore > 0) {
        hudFont.begin(1.0F, 1.0F, 1.0F, 1.0F);
        hudFont.draw("BEST SCORE: " + GameLevel.bestScore, textX * pixelScale + offsetX, textY * pixelScale + offsetY);
        hudFont.end();
      }
      break;
    case 103:
      // Screen 103 first fills the whole view with the first uiTable backdrop, cropped to the view
      // size in texture pixels.
      this.gl.glBindTexture(GL10.GL_TEXTURE_2D, uiTable[0][1]);
      ((GL11)this.gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
      ((GL11Ext)this.gl).glDrawTexfOES(offsetX, screenHeight - offsetY - rect[3], 0.0F, rect[2], rect[3]);
      switch (layoutIndex)
        {
        case 0:
          drawSprite(18, 60.0F, 80.0F);
          break;
        case 1:
          drawSprite(18, 80.0F, 110.0F);
          break;
        case 2:
          drawSprite(18, (float)(pixelScale * 120), (float)(pixelScale * 165));
          break;
        case 3:
          drawSprite(18, (float)(pixelScale * 180), (float)(pixelScale * 250));
          break;
        case 4:
          drawSprite(18, 138.0F, 180.0F);
          break;
        default:
          break;
        }
      break;
    case 107:
      {
        // Damage endings play a 32-frame sheet of 128x256 cells in 8 columns over the car.
        // frameCount 77 gives frame 19, so column 3, row 2, source (384, 512); a new frame comes
        // every 4 frames.
        if (GameLevel.endReason == 1) {
          int frame = frameCount % 128 / 4;
          int col = frame % 8;
          int row = frame / 8;
          drawSpriteRegionAlpha(4, GameLevel.carX - pixelScale * 64, GameLevel.playerY - pixelScale * 220, col * 128, row * 256, 128, 256, 128, 256, 1.0F, 0);
        }
        String reasonText;

        switch (GameLevel.endReason) {
        case 1:
          reasonText = "DAMAGE 100%";
          break;
        case 2:
          reasonText = "OUT OF FUEL";
          break;
        case 3:
          reasonText = "RECKLESS DRIVING";
          break;
        default:
          reasonText = "";
          break;
        }

        // Widths are measured before the layout switch, so each line can be centred on centerX.
        float reasonWidth = hudFont.getLength(reasonText);
        String milesText = String.format("%.2f", GameLevel.distance / 12800.0D) + " MILES";
        float milesWidth = hudFont.getLength(milesText);
        String scoreText = Integer.toString(GameLevel.score);
        float scoreWidth = hudFont.getLength(scoreText);
        int wave;
        switch (layoutIndex)
          {
          case 0:
            drawSprite(16, (float)(pixelScale * 51), (float)(pixelScale * 28));
            if (GameLevel.newBest == 1) {
              // The new-best badge grows by 2*wave in each dimension and moves by wave up and
              // left, so it pulses around a fixed centre. With wave 2, layout 0 draws it 132x68.
              wave = waveTable[(frameCount / 2 % 8)];
              drawSpriteSizedRotated(17, pixelScale * 64 - wave, pixelScale * 44 - wave, wave * 2 + 128, wave * 2 + 64, 0);
            }
            hudFont.begin(0.0F, 0.0F, 0.0F, 1.0F);
            hudFont.draw(reasonText, offsetX + (centerX - reasonWidth / 2.0F), offsetY + 102);
            hudFont.draw(milesText, offsetX + (centerX - milesWidth / 2.0F), offsetY + 146);
            hudFont.draw(scoreText, offsetX + (centerX - scoreWidth / 2.0F), offsetY + 184);
            break;
          case 1:
            drawSprite(16, (float)(pixelScale * 67), (float)(pixelScale * 70));
            if (GameLevel.newBest == 1) {
              wave = waveTable[(frameCount / 2 % 8)];
              drawSpriteSizedRotated(17, pixelScale * 84 - wave, pixelScale * 92 - wave, wave * 2 + 256, wave * 2 + 64, 0);
            }
            hudFont.begin(0.0F, 0.0F, 0.0F, 1.0F);
            hudFont.draw(reasonText, offsetX + (centerX - reasonWidth / 2.0F), offsetY + 175);
            hudFont.draw(milesText, offsetX + (centerX - milesWidth / 2.0F), offsetY + 227);
            hudFont.draw(scoreText, offsetX + (centerX - scoreWidth / 2.0F), offsetY + 277);
            break;
          case 2:
            drawSprite(16, (float)(pixelScale * 106), (float)(pixelScale * 106));
            if (GameLevel.newBest == 1) {
              wave = waveTable[(frameCount / 2 % 8)];
              drawSpriteSizedRotated(17, pixelScale * 130 - wave, pixelScale * 140 - wave, wave * 2 + 256, wave * 2 + 128, 0);
            }
            hudFont.begin(0.0F, 0.0F, 0.0F, 1.0F);
            hudFont.draw(reasonText, offsetX + (centerX - reasonWidth / 2.0F), offsetY + pixelScale * 260);
            hudFont.draw(milesText, offsetX + (centerX - milesWidth / 2.0F), offsetY + pixelScale * 340);
            hudFont.draw(scoreText, offsetX + (centerX - scoreWidth / 2.0F), offsetY + pixelScale * 418);
            break;
          case 3:
            drawSprite(16, (float)(pixelScale * 160), (float)(pixelScale * 160));
            if (GameLevel.newBest == 1) {
              wave = waveTable[(frameCount / 2 % 8)];
              drawSpriteSizedRotated(17, pixelScale * 195 - wave, pixelScale * 210 - wave, wave * 2 + 512, wave * 2 + 128, 0);
            }
            hudFont.begin(0.0F, 0.0F, 0.0F, 1.0F);
            hudFont.draw(reasonText, offsetX + (centerX - reasonWidth / 2.0F), offsetY + pixelScale * 395);
            hudFont.draw(milesText, offsetX + (centerX - milesWidth / 2.0F), offsetY + pixelScale * 510);
            hudFont.draw(scoreText, offsetX + (centerX - scoreWidth / 2.0F), offsetY + pixelScale * 625);
            break;
          case 4:
            drawSprite(16, (float)(pixelScale * 125), (float)(pixelScale * 130));
            if (GameLevel.newBest == 1) {
              wave = waveTable[(frameCount / 2 % 8)];
              drawSpriteSizedRotated(17, pixelScale * 155 - wave, pixelScale * 175 - wave, wave * 2 + 512, wave * 2 + 128, 0);
            }
            hudFont.begin(0.0F, 0.0F, 0.0F, 1.0F);
            hudFont.draw(reasonText, offsetX + (centerX - reasonWidth / 2.0F), offsetY + 320);
            hudFont.draw(milesText, offsetX + (centerX - milesWidth / 2.0F), offsetY + 425);
            hudFont.draw(scoreText, offsetX + (centerX - scoreWidth / 2.0F), offsetY + 520);
            break;
          default:
            break;
          }

        hudFont.end();
        break;
      }
    default:
      break;
    }

    switch (phase) {
    case 1:
      // draws the buttons of the current game state; every row has its own animation slot
      int slot = 0;
      // Visits the 23 layout rows from firstRow + 22 down to firstRow. slot counts upward as its own
      // index into rowValues.
      for (int row = SpriteTable.firstRow + 22 + 1; --row >= SpriteTable.firstRow; slot++) {
        // rowValues is indexed by slot, which counts visited rows from the top, so a row keeps its
        // animation value only while firstRow stays the same.
        if (SpriteTable.layout[row][6] == GameLevel.state) {
          int tex = SpriteTable.layout[row][0];
          if (tex != -1) {
            // The sound and music buttons swap to their off textures, 20 and 22, while the
            // matching Main flag is 0.
            if ((tex == 19) && (Main.soundOn == 0)) tex = 20;
            if ((tex == 21) && (Main.musicOn == 0)) tex = 22;
            this.gl.glBindTexture(GL10.GL_TEXTURE_2D, textureTable[tex][1]);
            rect[2] = textureTable[tex][2];
            rect[3] = textureTable[tex][3];
            int margin = 0;
            // A negative column 7 marks a highlighted button. It is drawn larger by a
            // layout-dependent margin on every side, for example 4 texture pixels in layout 2,
            // with its corner moved out by the same amount.
            if (SpriteTable.layout[row][7] < 0)
            {
              switch (layoutIndex)
                {
                case 0:
                  margin = 2;
                  break;
                case 1:
                  margin = 3;
                  break;
                case 2:
                  margin = 4;
                  break;
                case 3:
                  margin = 6;
                  break;
                case 4:
                  margin = 5;
                  break;
                default:
                  break;
                }
            }
            switch (SpriteTable.layout[row][1]) {
            case 0:
              ((GL11)this.gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect, 0);
              ((GL11Ext)this.gl).glDrawTexfOES(offsetX + (SpriteTable.layout[row][2] - margin) * pixelScale, screenHeight - offsetY - (SpriteTable.layout[row][5] - margin) * pixelScale, 0.0F, (rect[2] + margin * 2) * pixelScale, (margin * 2 + rect[3]) * pixelScale);
              break;
            case SpriteTable.TYPE_SLIDE_IN:
              {
                // Slide-in rows move left by 3*(layoutIndex+1) pixels per frame until they reach
                // column 9, then stay there. In layout 2 that is 9 pixels per frame.
                int slideX = SpriteTable.rowValues[slot];
                if (slideX > SpriteTable.layout[row][9]) slideX -= (layoutIndex + 1) * 3;
                else
                  slideX = SpriteTable.layout[row][9];
                SpriteTable.rowValues[slot] = slideX;

                ((GL11)this.gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect, 0);
                ((GL11Ext)this.gl).glDrawTexfOES((slideX - margin) * pixelScale + offsetX, screenHeight - offsetY - (SpriteTable.layout[row][5] - margin) * pixelScale, 0.0F, (rect[2] + margin * 2) * pixelScale, (margin * 2 + rect[3]) * pixelScale);
                break;
              }
            case SpriteTable.TYPE_GROW_IN:
              {
                // Grow-in rows gain 2 per frame up to 64. The crop keeps its size while the drawn
                // size shrinks by (64 - growth)/scaleX, so at growth 40 with scaleX 1 the button
                // is drawn 24 pixels smaller.
                int growth = SpriteTable.rowValues[slot];
                if (growth < 64) growth += 2;
                else growth = 64;
                SpriteTable.rowValues[slot] = growth;
                int shrink = (int)((64 - growth) / scaleX);

                ((GL11)this.gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect, 0);
                ((GL11Ext)this.gl).glDrawTexfOES(offsetX + (SpriteTable.layout[row][2] - margin) * pixelScale, screenHeight - offsetY - (SpriteTable.layout[row][5] - margin) * pixelScale, 0.0F, (rect[2] - shrink + margin * 2) * pixelScale, (margin * 2 + (rect[3] - shrink)) * pixelScale);
                break;
              }
            default:
              break;
            }
          }
        }
      }
      return;
    default:
      break;
    }
  }

  /**
   * Runs once per displayed frame. It counts the frame, sets a y-down orthographic projection over
   * the screen, advances GameLevel and then draws according to its state: gameplay scenes,
   * loading, or only side bars. After that come screen art, menus, messages and the progress bar,
   * and side bars are drawn last over everything.
   */
  @Override
  public void drawFrame(GL10 gl)
  {
    this.gl = gl;
    // Crops the backdrop from row topOffset, backgroundHeight rows tall and the view width in
    // texture pixels.
    int[] crop = { 0, topOffset, viewWidth / pixelScale, backgroundHeight };
    int[] rect = { 0, 0, viewWidth, viewHeight };
    frameCount++;
    gl.glEnable(GL10.GL_DITHER);
    gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glLoadIdentity();
    GLU.gluOrtho2D(gl, 0.0F, screenWidth, screenHeight, 0.0F);
    gl.glDisable(GL10.GL_CULL_FACE);
    GameLevel.updateGame();
    switch (GameLevel.state) {
    case -100:
    case -60:
    case -50:
      drawSideBars(gl);
      break;
    // Entering state -10 records the start time and then falls through to draw the same scene as
    // the gameplay states.
    case -10:
      startTime = System.nanoTime();
    case -80:
    case 10:
    case 101:
    case 107:
      gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
      // Without a second backdrop, one crop of the current backdrop fills the top band. Otherwise
      // the current backdrop supplies the bottom transitionHeight rows and the next one fills the
      // rest. crop[3] is restored afterwards for the draws that follow.
      if (backdropIndexB == 0) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, uiTable[(backdropIndex - 1)][1]);
        ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
        ((GL11Ext)gl).glDrawTexfOES(offsetX, screenHeight - offsetY - topBandHeight, 0.0F, viewWidth, topBandHeight);
      } else {
        crop[1] = backgroundHeight;
        crop[3] = transitionHeight;
        gl.glBindTexture(GL10.GL_TEXTURE_2D, uiTable[(backdropIndex - 1)][1]);
        ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
        ((GL11Ext)gl).glDrawTexfOES(offsetX, screenHeight - offsetY - transitionHeight * pixelScale, 0.0F, viewWidth, transitionHeight * pixelScale);
        crop[1] = topOffset;
        crop[3] = (backgroundHeight - transitionHeight);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, uiTable[(backdropIndexB - 1)][1]);
        ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
        ((GL11Ext)gl).glDrawTexfOES(offsetX, screenHeight - offsetY - topBandHeight, 0.0F, viewWidth, topBandHeight - transitionHeight * pixelScale);
        crop[3] = backgroundHeight;
      }
      // The centre stripe uses a crop width that depends on the layout, and is drawn 11/scaleX
      // left of the view centre.
      switch (layoutIndex) {
      case 0:
        crop[2] = 8;
        break;
      case 1:
        crop[2] = 12;
        break;
      case 2:
        crop[2] = 16;
        break;
      case 3:
        crop[2] = 22;
        break;
      case 4:
        crop[2] = 20;
        break;
      default:
        break;
      }

      gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[22][1]);
      ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
      ((GL11Ext)gl).glDrawTexfOES(offsetX + centerX - 11.0F / scaleX, screenHeight - offsetY - topBandHeight, 0.0F, crop[2] * pixelScale, topBandHeight);
      // Effects are drawn while their row, distance minus column 3, lies between minus their
      // height and the backdrop height. Once they scroll past the bottom, their type is cleared so
      // the slot can be reused.
      for (int n = 0; n < 32; n++)
      {
        int type = GameLevel.effects[n][0];
        if (type != 0) {
          int dy = GameLevel.distance - GameLevel.effects[n][3];
          if (dy > -GameLevel.effects[n][5]) {
            if (dy < backgroundHeight) {
              // Types 36 and 53 are drawn at their table size. Their x is offset by the half-width
              // and scaled, and the type is used as the sprite index.
              if ((type != 36) && (type != 53)) {
                drawSpriteSizedRotated(GameLevel.effects[n][0], GameLevel.effects[n][2] * pixelScale, pixelScale * dy, GameLevel.effects[n][4], GameLevel.effects[n][5], GameLevel.effects[n][1]);
              }
              else {
                drawSpriteRotated(GameLevel.effects[n][0], (GameLevel.effects[n][2] - GameLevel.effects[n][4]) * pixelScale, pixelScale * dy, GameLevel.effects[n][1]);
              }
            } else {
              GameLevel.effects[n][0] = 0;
            }
          }
        }
      }

      // Objects of types 21 and 55 are left out here and drawn after the enemies, so they appear
      // above them. The other objects are positioned by their half-width in column 4 and rotated
      // by column 7.
      for (int n = 0; n < 32; n++) {
        int type = GameLevel.objects[n][0];
        if ((type != 0) && (type != 21) && (type != 55))
        {
          int dy = GameLevel.distance - GameLevel.objects[n][3];
          if (dy > 0) {
            if (dy < backgroundHeight)
              drawSpriteRotated(type, (GameLevel.objects[n][2] - GameLevel.objects[n][4]) * pixelScale, dy * pixelScale, GameLevel.objects[n][7]);
            else
              GameLevel.objects[n][0] = 0;
          }
        }
      }

      if (Main.returnFlag == 0) {
        // The car leans by twice the steering delta, limited to ±30 degrees, and stays upright
        // while steerFlag is 1. A delta of 20 gives 40, which is clamped to 30.
        int tilt = GameLevel.steerDelta * 2;
        if (tilt > 30) tilt = 30;
        int clamped = tilt < -30 ? -30 : tilt;
        int angle = GameLevel.steerFlag == 1 ? 0 : clamped;
        // While in state 10, sprite 19 replaces the car on every sixth frame.
        drawSpriteRotated((frameCount % 6 == 0) && (GameLevel.state == 10) ? 19 : 54, GameLevel.carX - shiftX, GameLevel.playerY - GameLevel.playerHalfLength, angle);

        // Damage of 75 or more shows large smoke, and 50 to 74 smaller smoke. Both play the
        // 32-frame sheet one frame every 2 frames and are rotated 180 degrees, with offsets that
        // depend on the layout.
        if (GameLevel.damage >= 75) {
          int frame = frameCount % 64 / 2;
          int col = frame % 8;
          int row = frame / 8;
          int smokeY = 54;
          int smokeX;
          switch (layoutIndex) {
          case 0:
          case 1:
            smokeY = 74;
            smokeX = 74;
            break;
          case 2:
            smokeX = 74;
            break;
          case 3:
          case 4:
            smokeY = 34;
            smokeX = 84;
            break;
          default:
            smokeX = 64;
            break;
          }
          if (pixelScale == 1)
            drawSpriteRegionAlpha(4, GameLevel.carX - smokeX, GameLevel.playerY - smokeY, col * 128, row * 256, 128, 256, 85, 170, 1.0F, 180);
          else drawSpriteRegionAlpha(4, GameLevel.carX, smokeY * 3 + GameLevel.playerY, col * 128, row * 256, 128, 256, 128, 170, 1.0F, 180);
        }
        else if (GameLevel.damage >= 50) {
          int frame = frameCount % 64 / 2;
          int col = frame % 8;
          int row = frame / 8;
          int smokeY = 88;
          int smokeX;
          switch (layoutIndex) {
          case 0:
          case 1:
            smokeY = 108;
            smokeX = 84;
            break;
          case 3:
          case 4:
            smokeY = 78;
            smokeX = 94;
            break;
          default:
            smokeX = 84;
            break;
          }
          if (pixelScale == 1)
            drawSpriteRegionAlpha(4, GameLevel.carX - smokeX, GameLevel.playerY - smokeY, col * 128, row * 256, 128, 256, 64, 128, 1.0F, 180);
          else drawSpriteRegionAlpha(4, GameLevel.carX - 40, smokeY + GameLevel.playerY, col * 128, row * 256, 128, 256, 85, 128, 1.0F, 180);
        }
      }

      // Enemies are drawn between their entry row and the backdrop height and removed past it.
      // Each type picks a source cell size per layout and a frame from column 7; drawMode then
      // chooses how the cell is placed.
      for (int n = 0; n < 32; n++) {
        if (GameLevel.enemies[n][0] != 0) {
          int dy = GameLevel.distance - GameLevel.enemies[n][3];
          if (dy > 0) {
            if (dy < backgroundHeight) {
              int srcY;
              int srcH;
              int srcW;
              int drawMode;
              int tex;
              int srcX;
              switch (GameLevel.enemies[n][0]) {
              case 2:
              case 12:
                srcX = GameLevel.enemies[n][7] * (int)(50.0F / scaleX);
                srcY = 2;
                srcW = (int)(50.0F / scaleX);
                srcH = (int)(62.0F / scaleY);
                switch (layoutIndex) {
                case 0:
                  srcX = GameLevel.enemies[n][7] * 18;
                  srcW = 18;
                  srcH = 22;
                  break;
                case 1:
                  srcX = GameLevel.enemies[n][7] * 24;
                  srcW = 24;
                  srcH = 26;
                  break;
                case 2:
                  srcX = GameLevel.enemies[n][7] * 32;
                  srcW = 32;
                  srcH = 44;
                  break;
                case 4:
                  srcX = GameLevel.enemies[n][7] * 40;
                  srcW = 40;
                  srcH = 54;
                  break;
                default:
                  break;
                }
                drawMode = 1;
                tex = 24;
                break;
              case 3:
              case 13:
                srcX = GameLevel.enemies[n][7] * 64;
                srcY = 2;
                srcW = 64;
                srcH = 80;
                switch (layoutIndex) {
                case 0:
                  srcX = GameLevel.enemies[n][7] * 25;
                  srcW = 25;
                  srcH = 28;
                  break;
                case 1:
                  srcX = GameLevel.enemies[n][7] * 32;
                  srcW = 32;
                  srcH = 36;
                  break;
                case 2:
                  srcX = GameLevel.enemies[n][7] * 44;
                  srcW = 44;
                  srcH = 52;
                  break;
                case 4:
                  srcX = GameLevel.enemies[n][7] * 64;
                  srcW = 64;
                  srcH = 64;
                  break;
                default:
                  break;
                }
                drawMode = 1;
                tex = 26;
                break;
              case 4:
              case 14:
                srcX = GameLevel.enemies[n][7] * 60;
                srcY = 0;
                srcW = (int)(60.0F / scaleX);
                srcH = (int)(80.0F / scaleY);
                switch (layoutIndex) {
                case 0:
                  srcX = GameLevel.enemies[n][7] * 18;
                  srcW = 18;
                  srcH = 28;
                  break;
                case 1:
                  srcX = GameLevel.enemies[n][7] * 32;
                  srcW = 32;
                  srcH = 36;
                  break;
                case 2:
                  srcX = GameLevel.enemies[n][7] * 40;
                  srcW = 40;
                  srcH = 52;
                  break;
                case 4:
                  srcX = GameLevel.enemies[n][7] * 64;
                  srcW = 64;
                  srcH = 64;
                  break;
                default:
                  break;
                }
                drawMode = 1;
                tex = 27;
                break;
              case 5:
              case 15:
                srcX = GameLevel.enemies[n][7] * 60;
                srcY = 0;
                srcW = (int)(60.0F / scaleX);
                srcH = (int)(80.0F / scaleY);
                switch (layoutIndex) {
                case 0:
                  srcX = GameLevel.enemies[n][7] * 25;
                  srcW = 25;
                  srcH = 28;
                  break;
                case 1:
                  srcX = GameLevel.enemies[n][7] * 32;
                  srcW = 32;
                  srcH = 36;
                  break;
                case 2:
                  srcX = GameLevel.enemies[n][7] * 40;
                  srcW = 40;
                  srcH = 54;
                  break;
                case 4:
                  srcX = GameLevel.enemies[n][7] * 64;
                  srcW = 64;
                  srcH = 70;
                  break;
                default:
                  break;
                }
                drawMode = 1;
                tex = 28;
                break;
              case 6:
                {
                  tex = 25;
                  int frame = GameLevel.enemies[n][7];
                  srcW = (int)(96.0F / scaleX);
                  // In layout 3, frames from 20 upward come from texture 30, restarting at frame
                  // 0.
                  if ((layoutIndex == 3) && (frame >= 20)) {
                    tex = 30;
                    frame -= 20;
                  }
                  srcX = (int)(frame * (98.0F / scaleX));
                  srcY = 0;
                  srcH = (int)(128.0F / scaleY);
                  switch (layoutIndex) {
                  case 0:
                    srcH = 44;
                    break;
                  default:
                    break;
                  }
                  drawMode = 1;
                  break;
                }
              case 7:
                srcX = (int)(atlasRects[GameLevel.enemies[n][7]][0] / scaleX);
                srcY = (int)(atlasRects[GameLevel.enemies[n][7]][1] / scaleX);
                srcW = (int)(atlasRects[GameLevel.enemies[n][7]][2] / scaleX);
                srcH = (int)(atlasRects[GameLevel.enemies[n][7]][3] / scaleY);
                switch (layoutIndex) {
                case 0:
                  srcH = 42;
                  break;
                default:
                  break;
                }
                drawMode = 2;
                tex = 29;
                break;
              case 21:
              case 22:
              case 23:
              case 24:
              case 25:
                {
                  // Types 21 to 25 use textures 9 to 13 and advance one frame every 7 frames. Each
                  // frame they age by 4 and grow with age/100/scaleX, so at age 100 and scaleX 1
                  // they are drawn at 256x256. Their rotation angle advances by column 11 and is
                  // kept within 0..359.
                  tex = GameLevel.enemies[n][0] - 12;
                  int frame = GameLevel.enemies[n][7];
                  srcY = 0;
                  if (frameCount % 7 == 0) {
                    if (++frame >= 4) frame = 0;
                    GameLevel.enemies[n][7] = frame;
                  }
                  srcX = (tex == 12 ? frameTableB[frame] : frameTableA[frame]) * 256;

                  int age = GameLevel.enemies[n][6];
                  // An enemy that reaches age 180 is removed, but it is still drawn once more in
                  // this frame.
                  if (age >= 180) {
                    GameLevel.enemies[n][0] = 0;
                  }
                  age += 4;
                  GameLevel.enemies[n][6] = age;
                  float growth = age / 100.0F / scaleX;
                  int angle = GameLevel.enemies[n][10] + GameLevel.enemies[n][11];
                  if (angle >= 360) {
                    angle -= 360;
                  }
                  if (angle < 0) {
                    angle += 360;
                  }
                  GameLevel.enemies[n][10] = angle;
                  srcW = 256;
                  srcH = 256;
                  int left = GameLevel.enemies[n][2] - (int)(128.0F / scaleX);
                  GameLevel.enemies[n][9] += 1536;
                  drawSpriteRegionAlpha(tex, left * pixelScale, pixelScale * dy, srcX, 0, 256, 256, (int)(256 * growth), (int)(growth * 256), 1.0F, angle);
                  drawMode = 0;
                  break;
                }
              default:
                srcX = GameLevel.enemies[n][7] * (int)(74.0F / scaleX);
                srcY = 0;
                srcW = (int)(72.0F / scaleX);
                srcH = (int)(102.0F / scaleY);
                switch (layoutIndex) {
                case 0:
                  srcX = GameLevel.enemies[n][7] * 25;
                  srcW = 25;
                  srcH = 36;
                  break;
                case 1:
                  srcX = GameLevel.enemies[n][7] * 34;
                  srcW = 34;
                  srcH = 48;
                  break;
                case 4:
                  srcX = GameLevel.enemies[n][7] * 64;
                  srcW = 64;
                  srcH = 88;
                  break;
                default:
                  break;
                }
                drawMode = 1;
                tex = 23;
                break;
              }

              // Mode 1 centres on the enemy's half-width in column 4. Mode 2 uses a fixed
              // 72/scaleX, half of a type-7 cell. Mode 0 means the enemy was already drawn.
              switch (drawMode) {
              case 1:
                drawSpriteRegion(tex, (GameLevel.enemies[n][2] - GameLevel.enemies[n][4]) * pixelScale, pixelScale * dy, srcX, srcY, srcW, srcH, GameLevel.enemies[n][10]);
                break;
              case 2:
                {
                  float f7 = GameLevel.enemies[n][2] - 72.0F / scaleX;
                  drawSpriteRegion(tex, pixelScale * f7, pixelScale * dy, srcX, srcY, srcW, srcH, GameLevel.enemies[n][10]);
                  break;
                }
              default:
                break;
              }
            } else {
              GameLevel.enemies[n][0] = 0;
            }
          }
        }
      }

      for (int n = 0; n < 32; n++)
      {
        int type = GameLevel.objects[n][0];
        if ((type == 21) || (type == 55))
        {
          int dy = GameLevel.distance - GameLevel.objects[n][3];
          if (dy > 0) {
            if (dy < backgroundHeight)
              drawSprite(type, (float)((GameLevel.objects[n][2] - GameLevel.objects[n][4]) * pixelScale), (float)(dy * pixelScale));
            else
              GameLevel.objects[n][0] = 0;
          }
        }
      }

      // The top backdrop pans one texture pixel every second frame and reverses at either end of
      // its 1024-pixel strip. With a 480-pixel view at pixelScale 1 it moves back and forth
      // between 0 and 544.
      if (frameCount % 2 == 0) {
        backdropOffset += backdropSpeed;
        if ((backdropOffset >= 1024 - viewWidth / pixelScale) || (backdropOffset <= 0)) backdropSpeed *= -1;
      }
      rect[0] = backdropOffset;
      rect[3] = 512;
      gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[3][1]);
      ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect, 0);
      ((GL11Ext)gl).glDrawTexfOES(offsetX, screenHeight - offsetY + 2 - (int)(512.0F / scaleY * pixelScale), 0.0F, rect[2] * pixelScale, (int)(512.0F / scaleY * pixelScale));

      // In normal play the HUD bar, HUD text and, in state -80, a half-transparent full-view
      // animation are drawn. When Main.returnFlag is set, sprite 2 covers the view instead.
      if (Main.returnFlag == 0)
      {
        int i4 = offsetY;
        int top = i4 > 0 ? 0 : i4;
        drawSprite(8, 0.0F, pixelScale * 14 - top);
        drawHud(gl);
        if (GameLevel.state == -80) {
          int frame = frameCount % 64 / 2;
          int col = frame % 8;
          int row = frame / 8;

          if (pixelScale == 1)
            drawSpriteRegionAlpha(4, (int)(256.0F / scaleX), 0.0F, col * 128, row * 256, 128, 256, (int)(512.0F / scaleX) + viewWidth, (int)(256.0F / scaleY) + viewHeight, 0.5F, 0);
          else drawSpriteRegionAlpha(4, (int)(256.0F / scaleX), 0.0F, col * 128, row * 256, 128, 256, (int)(512.0F / scaleX / pixelScale) + viewWidth, (int)(256.0F / scaleY / pixelScale) + viewHeight, 1.0F, 0);
        }
      }
      else {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteTable[2][1]);
        ((GL11Ext)gl).glDrawTexfOES(offsetX, offsetY, 0.0F, viewWidth, viewHeight);
      }
      break;
    // Loading state: clears to black, resets the renderer and builds the sprite tables. It then
    // uploads a texture for every row that has a resource id (uiTable rows are loaded even when
    // their id is 0) and moves on to 910.
    case 900:
      gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
      initState();
      SpriteTable.loadSpriteTables();
      for (int row = 0; row != SpriteTable.dIndex; row++)
      {
        int resId = spriteTable[row][0];
        if (resId != 0)
        {
          spriteTable[row][1] = loadResourceTexture(this.context, gl, resId, 0);
        }
      }

      for (int row = 0; row != SpriteTable.eIndex; row++)
      {
        int resId = uiTable[row][0];
        uiTable[row][1] = loadResourceTexture(this.context, gl, resId, 0);
      }

      for (int row = 0; row != SpriteTable.fIndex; row++)
      {
        int resId = textureTable[row][0];
        if (resId != 0)
        {
          textureTable[row][1] = loadResourceTexture(this.context, gl, resId, 0);
        }
      }

      SpriteTable.buildRowValues();
      Main.showBanner();
      Runtime.getRuntime().gc();
      GameLevel.state = 910;

      break;
    case 910:
      // Waits until twenty frames have passed after initState reset the counter. It then starts
      // the level on title screen 101 and loads the config image used as the sliding icon.
      if (frameCount >= 20) {
        GameLevel.resetLevel();
        GameLevel.state = 101;
        Main.loadConfig();
        iconTexture = loadStreamTexture(this.context, gl);
        Main.applyLevelConfig();
      }
      break;
    default:
      break;
    }

    switch (GameLevel.state)
    {
    case 101:
      drawScreen(101, 0, 1);
      // The icon moves by exact steps and stops on exact equality, so the distance from home to
      // target must be a multiple of the step on each axis. holdCounter is reset on every outbound
      // frame and starts counting down only once the icon has arrived.
      if (slidePhase != 0)
      {
        switch (slidePhase)
        {
        case 1:
          if (slideX != targetX) slideX += stepX;
          if (slideY != targetY) slideY += stepY;
          if ((slideX == targetX) && (slideY == targetY)) slidePhase = 2;
          holdCounter = holdFrames;
          break;
        case 2:
          if (--holdCounter <= 0) slidePhase = 3;
          break;
        case 3:
          if (slideX != homeX) slideX -= stepX;
          if (slideY != homeY) slideY -= stepY;
          if ((slideX == homeX) && (slideY == homeY)) slidePhase = 0;
          break;
        default:
          break;
        }

        gl.glBindTexture(GL10.GL_TEXTURE_2D, iconTexture);
        ((GL11Ext)gl).glDrawTexfOES(offsetX + slideX * pixelScale, offsetY + viewHeight - (slideY + iconHeight) * pixelScale, 0.0F, iconWidth * pixelScale, iconHeight * pixelScale);
      }
      break;
    case 103:
      drawScreen(103, 0, 1);
      break;
    case 107:
      drawScreen(107, 0, 1);
      break;
    default:
      break;
    }

    drawCount++;
    // Menus are drawn over the scene, and messages and the progress bar over the menus, except
    // while Main.returnFlag is set.
    if (screenState > 0) drawMenuScreen(gl);
    if (Main.returnFlag == 0)
    {
      drawMessages(gl);
      drawProgressBar(gl);
    }

    drawSideBars(gl);
  }

  /**
   * Sets the viewport, alpha blending and an opaque white colour; 65536 is 1.0 in 16.16 fixed
   * point. The orthographic projection set here is replaced at the start of every drawFrame.
   */
  @Override
  public void sizeChanged(GL10 gl, int width, int height) {
    gl.glViewport(0, 0, width, height);

    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glLoadIdentity();
    gl.glOrthof(0.0F, width, 0.0F, height, 0.0F, 1.0F);
    gl.glShadeModel(GL10.GL_FLAT);
    gl.glEnable(GL10.GL_BLEND);
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

    gl.glColor4x(65536, 65536, 65536, 65536);
    gl.glEnable(GL10.GL_TEXTURE_2D);
  }

  /**
   * Reads the stream in 16 KB chunks until it ends. If a read fails, the bytes collected so far
   * are returned.
   */
  public byte[] readStream(InputStream inputStream)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    byte[] buffer = new byte[16384];
    try {
      int i;
      while ((i = inputStream.read(buffer, 0, buffer.length)) != -1)
        output.write(buffer, 0, i);
    }
    catch (IOException ignored)
    {
    }

    return output.toByteArray();
  }

  /**
   * EGL attribute list that requests no depth buffer, terminated by EGL_NONE.
   */
  @Override
  public int[] getConfig()
  {
    return new int[] { EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_NONE };
  }

  /**
   * Draws the active menu. For screenState above 1 it draws the overlay frame with its tagged
   * buttons, and state 3 adds sprites and three centred text lines. Otherwise it draws the dialog:
   * a centred frame, a centred row of options that records where each option was drawn, and the
   * label lines.
   */
  public void drawMenuScreen(GL10 gl)
  {
    int[] crop = { 0, 0, 0, 0 };

    if (screenState > 1) {
      drawSprite(currentTexture, (float)((viewWidth - frameWidth * pixelScale) / 2), (float)((viewHeight - frameHeight * pixelScale) / 2));

      for (int row = SpriteTable.firstRow + 22 + 1; --row >= SpriteTable.firstRow; ) {
        // Overlay buttons are the layout rows whose column 6 equals the negated screen state.
        if (SpriteTable.layout[row][6] != -screenState)
          continue;
        int tex = SpriteTable.layout[row][0];
        int margin = 0;
        if (SpriteTable.layout[row][7] < 0)
          switch (layoutIndex) {
            case 0:
              margin = 2; break;
            case 1:
              margin = 3; break;
            case 2:
              margin = 4; break;
            case 3:
              margin = 6; break;
            case 4:
              margin = 5; break;
            default:
              break;
          }

        // Button texture 11 switches to 12 when highlighted and to 23 when Main.signedIn is 1, and
        // is never drawn with a margin.
        if (tex == 11) {
          if (margin != 0) tex++;
          if (Main.signedIn == 1) tex = 23;
          margin = 0;
        }

        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureTable[tex][1]);
        crop[2] = textureTable[tex][2];
        crop[3] = textureTable[tex][3];

        ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
        ((GL11Ext)gl).glDrawTexfOES(offsetX + (SpriteTable.layout[row][2] - margin) * pixelScale, screenHeight - offsetY - (SpriteTable.layout[row][5] - margin) * pixelScale, 0.0F, (crop[2] + margin * 2) * pixelScale, (margin * 2 + crop[3]) * pixelScale);
      }
      int line1Y = 0;

      switch (screenState) {
      case 3:
        {
          int line2Y = 0;
          int line3Y = 0;
          switch (layoutIndex) {
            case 0:
              line1Y = pixelScale * 60;
              line2Y = pixelScale * 118;
              line3Y = pixelScale * 176;
              drawSprite(51, (float)(pixelScale * 52), (float)(pixelScale * 20));
              drawSprite(50, (float)(pixelScale * 70), (float)(pixelScale * 234));
              break;
            case 1:
              line1Y = pixelScale * 90;
              line2Y = pixelScale * 177;
              line3Y = pixelScale * 262;
              drawSprite(51, (float)(pixelScale * 70), (float)(pixelScale * 33));
              drawSprite(50, (float)(pixelScale * 95), (float)(pixelScale * 350));
              break;
            case 2:
              line1Y = pixelScale * 180;
              line2Y = pixelScale * 310;
              line3Y = pixelScale * 440;
              drawSprite(51, (float)(pixelScale * 105), (float)(pixelScale * 90));
              drawSprite(50, (float)(pixelScale * 140), (float)(pixelScale * 575));
              break;
            case 3:
              line1Y = pixelScale * 270;
              line2Y = pixelScale * 465;
              line3Y = pixelScale * 645;
              drawSprite(51, (float)(pixelScale * 150), (float)(pixelScale * 130));
              drawSprite(50, (float)(pixelScale * 216), (float)(pixelScale * 835));
              break;
            case 4:
              line1Y = 227;
              line2Y = 380;
              line3Y = 530;
              drawSprite(51, (float)(pixelScale * 130), (float)(pixelScale * 114));
              drawSprite(50, (float)(pixelScale * 180), (float)(pixelScale * 695));
              break;
            default:
              break;
          }

          labelFont.begin(1.0F, 1.0F, 1.0F, 1.0F);
          float f = labelFont.getLength("Like Drivee");
          labelFont.draw("Like Drivee", (viewWidth - f) / 2.0F + offsetX, line1Y + offsetY);
          f = labelFont.getLength("Rate the game on Google Play");
          labelFont.draw("Rate the game on Google Play", (viewWidth - f) / 2.0F + offsetX, line2Y + offsetY);
          f = labelFont.getLength("Contact us");
          labelFont.draw("Contact us", (viewWidth - f) / 2.0F + offsetX, line3Y + offsetY);
          labelFont.end();
          return;
        }
      default:
        return;
      }
    }
    drawSprite(currentTexture, (float)((viewWidth - frameWidth * pixelScale) / 2), (float)((viewHeight - pixelScale * frameHeight) / 2));
    // The option row sits at half an option's height below the top of the frame. Its width assumes
    // every option is as wide as the first, with 20-pixel gaps: two 100-wide options give 220.
    int optionY = offsetY + (viewHeight - frameHeight * pixelScale) / 2 + textureTable[optionIndices[0][0]][3] / 2 * pixelScale;

    int rowWidth = textureTable[optionIndices[0][0]][2] * optionCount + (optionCount - 1) * 20;
    float optionX = (viewWidth - rowWidth * pixelScale) / 2 + offsetX;
    for (int index = 0; index < optionCount; index++)
    {
      // find the layout row of this option; row 0 when none matches
      int row = SpriteTable.firstRow + 22 + 1;
      // Scans the same 23 rows from the top for a row whose texture matches this option and whose
      // column 6 equals -screenKey.
      do {
        if (--row < SpriteTable.firstRow) {
          row = 0;
          break;
        }
      }
      while ((optionIndices[0][index] != SpriteTable.layout[row][0]) || (SpriteTable.layout[row][6] != -screenKey));
      crop[2] = textureTable[optionIndices[0][index]][2];
      crop[3] = textureTable[optionIndices[0][index]][3];

      int grow;
      // The sign of column 7 is kept as the highlight flag while its magnitude is refreshed from
      // options[1]. A highlighted option is drawn 6 pixels larger on each side.
      if (SpriteTable.layout[row][7] < 0) {
        SpriteTable.layout[row][7] = (-optionIndices[1][index]);
        grow = 6;
      }
      else {
        SpriteTable.layout[row][7] = optionIndices[1][index];
        grow = 0;
      }

      gl.glBindTexture(GL10.GL_TEXTURE_2D, textureTable[optionIndices[0][index]][1]);
      ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
      ((GL11Ext)gl).glDrawTexfOES(optionX - grow, optionY - grow, 0.0F, (crop[2] + grow * 2) * pixelScale, (grow * 2 + crop[3]) * pixelScale);

      // Stores the drawn rectangle back into layout columns 2 to 5, with left, bottom-up y, right
      // and bottom-up y.
      SpriteTable.layout[row][2] = (int)optionX;
      SpriteTable.layout[row][3] = (viewHeight - optionY - crop[3] * pixelScale);
      SpriteTable.layout[row][4] = ((int)optionX + crop[2] * pixelScale);
      SpriteTable.layout[row][5] = (viewHeight - optionY);

      // Moves to the next option by its scaled width plus the 20-pixel gap.
      optionX = crop[2] * pixelScale + optionX + 20.0F;
    }

    int lineCount = labels.length;
    float[] widths = new float[lineCount];
    // A label that cannot be measured keeps width 0, and the drawing loop below skips any label
    // that throws.
    for (int index = 0; index < lineCount; index++)
      try {
        widths[index] = labelFont.getLength(labels[index]);
      } catch (Exception ignored) {
      }
    float charHeight = labelFont.getCharHeight();
    // crop still holds the last option's size, or zeros when there are no options. The text block
    // is centred vertically in the space above that height.
    float labelY = offsetY + (viewHeight - lineCount * charHeight - crop[3] * pixelScale) / 2.0F;

    labelFont.begin(1.0F, 1.0F, 1.0F, 1.0F);

    // A single label is centred and raised by one option height. Several labels start at labelY
    // and step down by three quarters of the character height.
    if (lineCount == 1) {
      labelFont.draw(labels[0], offsetX + (viewWidth - widths[0]) / 2.0F, offsetY + (viewHeight - charHeight * pixelScale) / 2.0F - crop[3] * pixelScale);
    }
    else {
      for (int index = 0; index < lineCount; index++) {
        try {
          labelFont.draw(labels[index], offsetX + (viewWidth - widths[index]) / 2.0F, labelY);
        } catch (Exception ignored) {
        }
        labelY += charHeight - charHeight / 4.0F;
      }
    }

    labelFont.end();
  }

  /**
   * Sets fixed GL state and allocates the shared quad buffers. They must be direct and in native
   * byte order for the pointer calls; 72 bytes hold 18 floats, which covers the 12 a quad uses. It
   * also loads three fonts sized 38, 40 and 60 scaled by pixelScale/scaleX, so those two fields
   * must be set before the surface is created.
   */
  @Override
  public void surfaceCreated(GL10 gl)
  {
    gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);

    gl.glClearColor(0.5F, 0.5F, 0.5F, 1.0F);

    gl.glShadeModel(GL10.GL_FLAT);

    gl.glDisable(GL10.GL_DEPTH_TEST);

    gl.glEnable(GL10.GL_TEXTURE_2D);
    gl.glEnable(GL10.GL_DITHER);
    gl.glDisable(GL10.GL_LIGHTING);
    gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

    this.vertexBytes = ByteBuffer.allocateDirect(72);
    this.vertexBytes.order(ByteOrder.nativeOrder());
    vertexBuffer = this.vertexBytes.asFloatBuffer();
    this.texCoordBytes = ByteBuffer.allocateDirect(72);
    this.texCoordBytes.order(ByteOrder.nativeOrder());
    texCoordBuffer = this.texCoordBytes.asFloatBuffer();

    labelFont = new TextRenderer(gl, this.context.getAssets());
    labelFont.loadFont("roboto.ttf", (int)(38.0F / scaleX * pixelScale), 0, 0);
    hudFont = new TextRenderer(gl, this.context.getAssets());
    hudFont.loadFont("cestovni.ttf", (int)(40.0F / scaleX * pixelScale), 0, 0);
    bigFont = new TextRenderer(gl, this.context.getAssets());
    bigFont.loadFont("cestovni.ttf", (int)(60.0F / scaleX * pixelScale), 0, 0);
  }

  /**
   * Deletes the spriteTable textures from row 1 up to dIndex-1 and zeroes their names, so a reload
   * in state 900 would create them again.
   */
  @Override
  public void surfaceDestroyed(GL10 gl)
  {
    int[] ids = new int[1];
    for (int i = 1; i < SpriteTable.dIndex; i++) {
      ids[0] = spriteTable[i][1];
      gl.glDeleteTextures(1, ids, 0);
      spriteTable[i][1] = 0;
    }
  }
}
