/*
 * Builds the per-layout lookup tables for GameRenderer and holds constant layout and circle data.
 * loadSpriteTables resets three shared counters and appends eight rows common to all layouts to
 * GameRenderer.spriteTable. It then picks a block by GameRenderer.layoutIndex that appends rows to
 * uiTable, textureTable and spriteTable; each row gets a resource id in column 0 and a pair of
 * numbers in columns 2 and 3. buildRowValues works apart from that: it reads 23 consecutive layout
 * rows starting at firstRow and fills rowValues by each row's column 1, highest row first. All
 * fields are public and static, so the counters, firstRow and rowValues are state any caller can
 * read or change between calls.
 */
package com.alvavo.game.drivee;

/**
 * Every member is static, so the class is used without an instance. Its non-final fields are
 * shared by every caller, and the two methods keep no state of their own beyond them, so
 * concurrent or interleaved calls see each other's writes.
 */
public class SpriteTable {
    /**
     * Type code of a row that slides in: buildRowValues copies column 8 of a layout row into
     * rowValues, its start x.
     */
    public static final int TYPE_SLIDE_IN = 1;
    /**
     * Type code of a row that grows in: buildRowValues writes 0 into rowValues for that row.
     */
    public static final int TYPE_GROW_IN = 2;
    /**
     * Next free row in GameRenderer.spriteTable while loadSpriteTables runs. The call resets it to
     * 0 and the eight shared rows take it to 8. Each of cases 0 to 4 then adds 55, so it ends at
     * 63, while a layoutIndex outside 0 to 4 leaves it at 8. After the call it equals the number
     * of spriteTable rows that call wrote.
     */
    public static int dIndex = 0;
    /**
     * Next free row in GameRenderer.textureTable. Only the per-layout cases write this table, each
     * appending 26 rows, so after loadSpriteTables it is 26 for layoutIndex 0 to 4 and 0 for any
     * other value.
     */
    public static int fIndex = 0;
    /**
     * Next free row in GameRenderer.uiTable. Each of cases 0 to 4 appends exactly two rows, so it
     * ends at 2, or stays at 0 when layoutIndex matches no case.
     */
    public static int eIndex = 0;
    /**
     * Rows of ten ints, 115 in all, arranged as five groups of 23 rows starting at rows 0, 23, 46,
     * 69 and 92. Every group repeats the same sequence in columns 0, 1, 6 and 7; for example,
     * column 0 runs 0, 1, 2, 3, 19, 21, 24, 8, 9, 17, 18, 9, 4, 5, 11, 6, 7, 13, 14, 15, 11, 25,
     * 16. Columns 2 to 5 and 8 to 9 differ between groups. Rows whose column 6 is negative hold 0
     * in columns 8 and 9. In this class only buildRowValues reads the table, and only columns 1
     * and 8.
     */
    public static final int[][] layout = {{0, 0, 153, 16, 250, 113, 101, 1, 173, 33},
            {1, 0, -12, 206, 91, 257, 101, 2, 0, 293},
            {2, 0, 142, 126, 268, 185, 101, 3, 170, 126},
            {3, 0, 204, 224, 235, 256, 101, 4, 10, 346},
            {19, 0, 12, 90, 55, 133, 101, 11, 170, 126},
            {21, 0, 12, 142, 55, 185, 101, 12, 10, 346},
            {24, 0, 162, 224, 193, 256, 101, 14, 10, 346},
            {8, 0, 85, 230, 155, 257, 107, 1, 85, 256},
            {9, 0, 85, 270, 155, 297, 107, 5, 85, 295},
            {17, 0, 85, 156, 155, 183, 103, 6, 0, 293},
            {18, 0, 85, 198, 155, 225, 103, 1, 170, 126},
            {9, 0, 85, 241, 155, 268, 103, 5, 170, 126},
            {4, 0, 0, 0, 62, 21, -4, 101, 0, 0},
            {5, 0, 0, 0, 62, 21, -4, 102, 0, 0},
            {11, 0, 0, 0, 83, 28, -1, 10, 0, 0},
            {6, 0, 84, 78, 110, 107, -3, 114, 0, 0},
            {7, 0, 134, 78, 157, 107, -3, 115, 0, 0},
            {13, 0, 85, 138, 156, 163, -3, 116, 0, 0},
            {14, 0, 48, 195, 119, 220, -3, 117, 0, 0},
            {15, 0, 126, 195, 197, 220, -3, 118, 0, 0},
            {11, 0, 106, 236, 177, 261, -3, 10, 0, 0},
            {25, 0, 210, 220, 226, 302, -3, 121, 0, 0},
            {16, 0, 85, 273, 156, 298, -3, 120, 0, 0},
            {0, 0, 204, 22, 333, 151, 101, 1, 231, 44},
            {1, 0, -16, 330, 141, 396, 101, 2, 0, 391},
            {2, 0, 188, 168, 355, 247, 101, 3, 226, 168},
            {3, 0, 255, 280, 305, 330, 101, 4, 14, 462},
            {19, 0, 14, 230, 68, 284, 101, 11, 226, 168},
            {21, 0, 14, 160, 68, 214, 101, 12, 14, 462},
            {24, 0, 255, 345, 305, 395, 101, 14, 14, 462},
            {8, 0, 113, 342, 205, 376, 107, 1, 113, 342},
            {9, 0, 113, 393, 205, 428, 107, 5, 113, 393},
            {17, 0, 113, 208, 206, 243, 103, 6, 0, 391},
            {18, 0, 113, 264, 206, 299, 103, 1, 226, 168},
            {9, 0, 113, 322, 206, 356, 103, 5, 226, 168},
            {4, 0, 0, 0, 83, 28, -4, 101, 0, 0},
            {5, 0, 0, 0, 83, 28, -4, 102, 0, 0},
            {11, 0, 0, 0, 111, 38, -1, 10, 0, 0},
            {6, 0, 112, 123, 152, 158, -3, 114, 0, 0},
            {7, 0, 178, 123, 209, 154, -3, 115, 0, 0},
            {13, 0, 115, 207, 209, 240, -3, 116, 0, 0},
            {14, 0, 66, 290, 160, 323, -3, 117, 0, 0},
            {15, 0, 168, 290, 262, 323, -3, 118, 0, 0},
            {11, 0, 142, 346, 225, 386, -3, 10, 0, 0},
            {25, 0, 280, 340, 300, 448, -3, 121, 0, 0},
            {16, 0, 115, 412, 209, 445, -3, 120, 0, 0},
            {0, 0, 306, 33, 500, 226, 101, 1, 520, 100},
            {1, 0, -24, 557, 182, 642, 101, 2, 0, 880},
            {2, 0, 283, 253, 533, 370, 101, 3, 510, 380},
            {3, 0, 320, 490, 380, 550, 101, 4, 32, 1040},
            {19, 0, 21, 306, 84, 369, 101, 11, 510, 380},
            {21, 0, 21, 403, 84, 466, 101, 12, 32, 1040},
            {24, 0, 320, 590, 380, 650, 101, 14, 32, 1040},
            {8, 0, 170, 513, 308, 565, 107, 1, 255, 770},
            {9, 0, 170, 590, 308, 642, 107, 5, 255, 885},
            {17, 0, 170, 313, 309, 365, 103, 6, 0, 880},
            {18, 0, 170, 397, 309, 449, 103, 1, 510, 380},
            {9, 0, 170, 483, 309, 535, 103, 5, 510, 380},
            {4, 0, 0, 0, 125, 42, -4, 101, 0, 0},
            {5, 0, 0, 0, 125, 42, -4, 102, 0, 0},
            {11, 0, 0, 0, 166, 57, -1, 10, 0, 0},
            {6, 0, 169, 230, 221, 280, -3, 114, 0, 0},
            {7, 0, 268, 230, 314, 276, -3, 115, 0, 0},
            {13, 0, 173, 363, 298, 406, -3, 116, 0, 0},
            {14, 0, 100, 488, 225, 531, -3, 117, 0, 0},
            {15, 0, 253, 488, 378, 531, -3, 118, 0, 0},
            {11, 0, 213, 586, 338, 629, -3, 10, 0, 0},
            {25, 0, 422, 556, 448, 717, -3, 121, 0, 0},
            {16, 0, 173, 676, 298, 719, -3, 120, 0, 0},
            {0, 0, 460, 50, 750, 340, 101, 1, 520, 100},
            {1, 0, -36, 836, 273, 964, 101, 2, 0, 880},
            {2, 0, 425, 380, 800, 556, 101, 3, 510, 380},
            {3, 0, 486, 743, 576, 833, 101, 4, 32, 1040},
            {19, 0, 32, 460, 126, 554, 101, 11, 510, 380},
            {21, 0, 32, 590, 126, 684, 101, 12, 32, 1040},
            {24, 0, 486, 878, 576, 968, 101, 14, 32, 1040},
            {8, 0, 255, 770, 463, 848, 107, 1, 255, 770},
            {9, 0, 255, 885, 463, 963, 107, 5, 255, 885},
            {17, 0, 256, 470, 464, 548, 103, 6, 0, 880},
            {18, 0, 256, 596, 464, 674, 103, 1, 510, 380},
            {9, 0, 256, 725, 464, 803, 103, 5, 510, 380},
            {4, 0, 0, 0, 188, 64, -4, 101, 0, 0},
            {5, 0, 0, 0, 188, 64, -4, 102, 0, 0},
            {11, 0, 0, 0, 250, 86, -1, 10, 0, 0},
            {6, 0, 254, 345, 332, 420, -3, 114, 0, 0},
            {7, 0, 402, 345, 472, 415, -3, 115, 0, 0},
            {13, 0, 260, 530, 448, 594, -3, 116, 0, 0},
            {14, 0, 150, 710, 338, 774, -3, 117, 0, 0},
            {15, 0, 380, 710, 568, 774, -3, 118, 0, 0},
            {11, 0, 320, 845, 508, 909, -3, 10, 0, 0},
            {25, 0, 632, 836, 668, 1077, -3, 121, 0, 0},
            {16, 0, 260, 995, 448, 1059, -3, 120, 0, 0},
            {0, 0, 380, 41, 625, 287, 101, 1, 520, 100},
            {1, 0, -30, 700, 268, 824, 101, 2, 0, 880},
            {2, 0, 365, 320, 681, 468, 101, 3, 510, 380},
            {3, 0, 394, 745, 473, 824, 101, 4, 32, 1040},
            {19, 0, 30, 450, 132, 552, 101, 11, 510, 380},
            {21, 0, 30, 320, 132, 422, 101, 12, 32, 1040},
            {24, 0, 500, 745, 579, 824, 101, 14, 32, 1040},
            {8, 0, 212, 641, 420, 706, 107, 1, 255, 770},
            {9, 0, 212, 737, 420, 802, 107, 5, 255, 885},
            {17, 0, 213, 391, 421, 456, 103, 6, 0, 880},
            {18, 0, 213, 496, 421, 561, 103, 1, 510, 380},
            {9, 0, 213, 604, 421, 669, 103, 5, 510, 380},
            {4, 0, 0, 0, 156, 53, -4, 101, 0, 0},
            {5, 0, 0, 0, 156, 53, -4, 102, 0, 0},
            {11, 0, 0, 0, 208, 71, -1, 10, 0, 0},
            {6, 0, 211, 287, 276, 350, -3, 114, 0, 0},
            {7, 0, 335, 287, 393, 345, -3, 115, 0, 0},
            {13, 0, 216, 441, 373, 495, -3, 116, 0, 0},
            {14, 0, 125, 591, 281, 645, -3, 117, 0, 0},
            {15, 0, 316, 591, 473, 645, -3, 118, 0, 0},
            {11, 0, 266, 708, 423, 761, -3, 10, 0, 0},
            {25, 0, 530, 706, 564, 910, -3, 121, 0, 0},
            {16, 0, 216, 820, 373, 874, -3, 120, 0, 0}};

    /**
     * First layout row that buildRowValues reads. The walk covers firstRow through firstRow + 22,
     * so with 115 layout rows any value from 0 to 92 keeps every read in range. With 66 the walk
     * reads rows 88 down to 66. The field is not final, so a new value takes effect on the next
     * buildRowValues call and changes nothing already in rowValues.
     */
    public static int firstRow = 66;

    /**
     * One slot per row of the 23-row walk, with slot 0 taken from the highest row. The array
     * length and the 23 in firstRow + 23 must stay equal: a longer walk would index past the
     * array, and a shorter one would leave the trailing slots unwritten. Slots start at 0, the
     * Java default for a new int array, until a matching row writes them.
     */
    public static int[] rowValues = new int[23];

    /**
     * Point k is (128·cos k°, −128·sin k°) to at most eight decimals, stepping one degree from
     * (128, 0) up to (127.98050498, 2.23390802) at 359 degrees. For example, point 30 is
     * (110.85125168, −64), since cos 30° × 128 ≈ 110.851 and sin 30° × 128 = 64, and point 90 is
     * (0, −128). The second coordinate is negative from 1 to 179 degrees and positive from 181 to
     * 359 degrees. The array is final but its inner arrays are not, so their elements can still be
     * changed.
     */
    public static final double[][] circlePoints = {
            {128, 0}, {127.98050498, -2.23390802}, {127.92202586, -4.46713558},
            {127.82458045, -6.6990024}, {127.68819843, -8.92882864}, {127.51292136, -11.15593507},
            {127.29880261, -13.3796433}, {127.04590741, -15.59927596}, {126.7543128, -17.81415692},
            {126.4241076, -20.02361153}, {126.05539239, -22.22696674}, {125.64827948, -24.42355141},
            {125.20289289, -26.61269642}, {124.71936829, -28.79373496}, {124.19785296, -30.96600264},
            {123.63850577, -33.12883777}, {123.04149708, -35.28158154}, {122.40700876, -37.4235782},
            {121.73523409, -39.55417528}, {121.02637768, -41.67272377}, {120.28065546, -43.77857835},
            {119.49829459, -45.87109754}, {118.67953338, -47.94964396}, {117.82462124, -50.01358445},
            {116.93381858, -52.06229031}, {116.00739674, -54.0951375}, {115.04563793, -56.11150679},
            {114.0488351, -58.11078397}, {113.01729189, -60.09236004}, {111.95132251, -62.05563139},
            {110.85125168, -64}, {109.71741449, -65.92487359}, {108.55015631, -67.82966582},
            {107.3498327, -69.71379648}, {106.11680929, -71.57669164}, {104.85146167, -73.41778385},
            {103.55417528, -75.23651229}, {102.22534529, -77.03232296}, {100.86537646, -78.80466884},
            {99.47468307, -80.55301005}, {98.05368872, -82.27681404}, {96.60282627, -83.97555571},
            {95.12253766, -85.64871761}, {93.61327381, -87.29579009}, {92.07549444, -88.91627142},
            {90.50966799, -90.50966799}, {88.91627142, -92.07549444}, {87.29579009, -93.61327381},
            {85.64871761, -95.12253766}, {83.97555571, -96.60282627}, {82.27681404, -98.05368872},
            {80.55301005, -99.47468307}, {78.80466884, -100.86537646}, {77.03232296, -102.22534529},
            {75.23651229, -103.55417528}, {73.41778385, -104.85146167}, {71.57669164, -106.11680929},
            {69.71379648, -107.3498327}, {67.82966582, -108.55015631}, {65.92487359, -109.71741449},
            {64, -110.85125168}, {62.05563139, -111.95132251}, {60.09236004, -113.01729189},
            {58.11078397, -114.0488351}, {56.11150679, -115.04563793}, {54.0951375, -116.00739674},
            {52.06229031, -116.93381858}, {50.01358445, -117.82462124}, {47.94964396, -118.67953338},
            {45.87109754, -119.49829459}, {43.77857835, -120.28065546}, {41.67272377, -121.02637768},
            {39.55417528, -121.73523409}, {37.4235782, -122.40700876}, {35.28158154, -123.04149708},
            {33.12883777, -123.63850577}, {30.96600264, -124.19785296}, {28.79373496, -124.71936829},
            {26.61269642, -125.20289289}, {24.42355141, -125.64827948}, {22.22696674, -126.05539239},
            {20.02361153, -126.4241076}, {17.81415692, -126.7543128}, {15.59927596, -127.04590741},
            {13.3796433, -127.29880261}, {11.15593507, -127.51292136}, {8.92882864, -127.68819843},
            {6.6990024, -127.82458045}, {4.46713558, -127.92202586}, {2.23390802, -127.98050498},
            {0, -128}, {-2.23390802, -127.98050498}, {-4.46713558, -127.92202586},
            {-6.6990024, -127.82458045}, {-8.92882864, -127.68819843}, {-11.15593507, -127.51292136},
            {-13.3796433, -127.29880261}, {-15.59927596, -127.04590741}, {-17.81415692, -126.7543128},
            {-20.02361153, -126.4241076}, {-22.22696674, -126.05539239}, {-24.42355141, -125.64827948},
            {-26.61269642, -125.20289289}, {-28.79373496, -124.71936829}, {-30.96600264, -124.19785296},
            {-33.12883777, -123.63850577}, {-35.28158154, -123.04149708}, {-37.4235782, -122.40700876},
            {-39.55417528, -121.73523409}, {-41.67272377, -121.02637768}, {-43.77857835, -120.28065546},
            {-45.87109754, -119.49829459}, {-47.94964396, -118.67953338}, {-50.01358445, -117.82462124},
            {-52.06229031, -116.93381858}, {-54.0951375, -116.00739674}, {-56.11150679, -115.04563793},
            {-58.11078397, -114.0488351}, {-60.09236004, -113.01729189}, {-62.05563139, -111.95132251},
            {-64, -110.85125168}, {-65.92487359, -109.71741449}, {-67.82966582, -108.55015631},
            {-69.71379648, -107.3498327}, {-71.57669164, -106.11680929}, {-73.41778385, -104.85146167},
            {-75.23651229, -103.55417528}, {-77.03232296, -102.22534529}, {-78.80466884, -100.86537646},
            {-80.55301005, -99.47468307}, {-82.27681404, -98.05368872}, {-83.97555571, -96.60282627},
            {-85.64871761, -95.12253766}, {-87.29579009, -93.61327381}, {-88.91627142, -92.07549444},
            {-90.50966799, -90.50966799}, {-92.07549444, -88.91627142}, {-93.61327381, -87.29579009},
            {-95.12253766, -85.64871761}, {-96.60282627, -83.97555571}, {-98.05368872, -82.27681404},
            {-99.47468307, -80.55301005}, {-100.86537646, -78.80466884}, {-102.22534529, -77.03232296},
            {-103.55417528, -75.23651229}, {-104.85146167, -73.41778385}, {-106.11680929, -71.57669164},
            {-107.3498327, -69.71379648}, {-108.55015631, -67.82966582}, {-109.71741449, -65.92487359},
            {-110.85125168, -64}, {-111.95132251, -62.05563139}, {-113.01729189, -60.09236004},
            {-114.0488351, -58.11078397}, {-115.04563793, -56.11150679}, {-116.00739674, -54.0951375},
            {-116.93381858, -52.06229031}, {-117.82462124, -50.01358445}, {-118.67953338, -47.94964396},
            {-119.49829459, -45.87109754}, {-120.28065546, -43.77857835}, {-121.02637768, -41.67272377},
            {-121.73523409, -39.55417528}, {-122.40700876, -37.4235782}, {-123.04149708, -35.28158154},
            {-123.63850577, -33.12883777}, {-124.19785296, -30.96600264}, {-124.71936829, -28.79373496},
            {-125.20289289, -26.61269642}, {-125.64827948, -24.42355141}, {-126.05539239, -22.22696674},
            {-126.4241076, -20.02361153}, {-126.7543128, -17.81415692}, {-127.04590741, -15.59927596},
            {-127.29880261, -13.3796433}, {-127.51292136, -11.15593507}, {-127.68819843, -8.92882864},
            {-127.82458045, -6.6990024}, {-127.92202586, -4.46713558}, {-127.98050498, -2.23390802},
            {-128, 0}, {-127.98050498, 2.23390802}, {-127.92202586, 4.46713558}, {-127.82458045, 6.6990024},
            {-127.68819843, 8.92882864}, {-127.51292136, 11.15593507}, {-127.29880261, 13.3796433},
            {-127.04590741, 15.59927596}, {-126.7543128, 17.81415692}, {-126.4241076, 20.02361153},
            {-126.05539239, 22.22696674}, {-125.64827948, 24.42355141}, {-125.20289289, 26.61269642},
            {-124.71936829, 28.79373496}, {-124.19785296, 30.96600264}, {-123.63850577, 33.12883777},
            {-123.04149708, 35.28158154}, {-122.40700876, 37.4235782}, {-121.73523409, 39.55417528},
            {-121.02637768, 41.67272377}, {-120.28065546, 43.77857835}, {-119.49829459, 45.87109754},
            {-118.67953338, 47.94964396}, {-117.82462124, 50.01358445}, {-116.93381858, 52.06229031},
            {-116.00739674, 54.0951375}, {-115.04563793, 56.11150679}, {-114.0488351, 58.11078397},
            {-113.01729189, 60.09236004}, {-111.95132251, 62.05563139}, {-110.85125168, 64},
            {-109.71741449, 65.92487359}, {-108.55015631, 67.82966582}, {-107.3498327, 69.71379648},
            {-106.11680929, 71.57669164}, {-104.85146167, 73.41778385}, {-103.55417528, 75.23651229},
            {-102.22534529, 77.03232296}, {-100.86537646, 78.80466884}, {-99.47468307, 80.55301005},
            {-98.05368872, 82.27681404}, {-96.60282627, 83.97555571}, {-95.12253766, 85.64871761},
            {-93.61327381, 87.29579009}, {-92.07549444, 88.91627142}, {-90.50966799, 90.50966799},
            {-88.91627142, 92.07549444}, {-87.29579009, 93.61327381}, {-85.64871761, 95.12253766},
            {-83.97555571, 96.60282627}, {-82.27681404, 98.05368872}, {-80.55301005, 99.47468307},
            {-78.80466884, 100.86537646}, {-77.03232296, 102.22534529}, {-75.23651229, 103.55417528},
            {-73.41778385, 104.85146167}, {-71.57669164, 106.11680929}, {-69.71379648, 107.3498327},
            {-67.82966582, 108.55015631}, {-65.92487359, 109.71741449}, {-64, 110.85125168},
            {-62.05563139, 111.95132251}, {-60.09236004, 113.01729189}, {-58.11078397, 114.0488351},
            {-56.11150679, 115.04563793}, {-54.0951375, 116.00739674}, {-52.06229031, 116.93381858},
            {-50.01358445, 117.82462124}, {-47.94964396, 118.67953338}, {-45.87109754, 119.49829459},
            {-43.77857835, 120.28065546}, {-41.67272377, 121.02637768}, {-39.55417528, 121.73523409},
            {-37.4235782, 122.40700876}, {-35.28158154, 123.04149708}, {-33.12883777, 123.63850577},
            {-30.96600264, 124.19785296}, {-28.79373496, 124.71936829}, {-26.61269642, 125.20289289},
            {-24.42355141, 125.64827948}, {-22.22696674, 126.05539239}, {-20.02361153, 126.4241076},
            {-17.81415692, 126.7543128}, {-15.59927596, 127.04590741}, {-13.3796433, 127.29880261},
            {-11.15593507, 127.51292136}, {-8.92882864, 127.68819843}, {-6.6990024, 127.82458045},
            {-4.46713558, 127.92202586}, {-2.23390802, 127.98050498}, {0, 128}, {2.23390802, 127.98050498},
            {4.46713558, 127.92202586}, {6.6990024, 127.82458045}, {8.92882864, 127.68819843},
            {11.15593507, 127.51292136}, {13.3796433, 127.29880261}, {15.59927596, 127.04590741},
            {17.81415692, 126.7543128}, {20.02361153, 126.4241076}, {22.22696674, 126.05539239},
            {24.42355141, 125.64827948}, {26.61269642, 125.20289289}, {28.79373496, 124.71936829},
            {30.96600264, 124.19785296}, {33.12883777, 123.63850577}, {35.28158154, 123.04149708},
            {37.4235782, 122.40700876}, {39.55417528, 121.73523409}, {41.67272377, 121.02637768},
            {43.77857835, 120.28065546}, {45.87109754, 119.49829459}, {47.94964396, 118.67953338},
            {50.01358445, 117.82462124}, {52.06229031, 116.93381858}, {54.0951375, 116.00739674},
            {56.11150679, 115.04563793}, {58.11078397, 114.0488351}, {60.09236004, 113.01729189},
            {62.05563139, 111.95132251}, {64, 110.85125168}, {65.92487359, 109.71741449},
            {67.82966582, 108.55015631}, {69.71379648, 107.3498327}, {71.57669164, 106.11680929},
            {73.41778385, 104.85146167}, {75.23651229, 103.55417528}, {77.03232296, 102.22534529},
            {78.80466884, 100.86537646}, {80.55301005, 99.47468307}, {82.27681404, 98.05368872},
            {83.97555571, 96.60282627}, {85.64871761, 95.12253766}, {87.29579009, 93.61327381},
            {88.91627142, 92.07549444}, {90.50966799, 90.50966799}, {92.07549444, 88.91627142},
            {93.61327381, 87.29579009}, {95.12253766, 85.64871761}, {96.60282627, 83.97555571},
            {98.05368872, 82.27681404}, {99.47468307, 80.55301005}, {100.86537646, 78.80466884},
            {102.22534529, 77.03232296}, {103.55417528, 75.23651229}, {104.85146167, 73.41778385},
            {106.11680929, 71.57669164}, {107.3498327, 69.71379648}, {108.55015631, 67.82966582},
            {109.71741449, 65.92487359}, {110.85125168, 64}, {111.95132251, 62.05563139},
            {113.01729189, 60.09236004}, {114.0488351, 58.11078397}, {115.04563793, 56.11150679},
            {116.00739674, 54.0951375}, {116.93381858, 52.06229031}, {117.82462124, 50.01358445},
            {118.67953338, 47.94964396}, {119.49829459, 45.87109754}, {120.28065546, 43.77857835},
            {121.02637768, 41.67272377}, {121.73523409, 39.55417528}, {122.40700876, 37.4235782},
            {123.04149708, 35.28158154}, {123.63850577, 33.12883777}, {124.19785296, 30.96600264},
            {124.71936829, 28.79373496}, {125.20289289, 26.61269642}, {125.64827948, 24.42355141},
            {126.05539239, 22.22696674}, {126.4241076, 20.02361153}, {126.7543128, 17.81415692},
            {127.04590741, 15.59927596}, {127.29880261, 13.3796433}, {127.51292136, 11.15593507},
            {127.68819843, 8.92882864}, {127.82458045, 6.6990024}, {127.92202586, 4.46713558},
            {127.98050498, 2.23390802}};

    // Walks the 23 layout rows from firstRow + 22 down to firstRow, filling rowValues in that order.
    public static final void buildRowValues() {
        // Starts one above the last row to read because the loop decrements before it tests. With
        // firstRow 66, row starts at 89 and the first pass reads layout[88].
        int row = (firstRow + 23);
        // Output cursor. It runs 0 to 22 while row runs downward, so rowValues[0] comes from the
        // highest row and rowValues[22] from layout[firstRow].
        int slot = 0;

        // Runs exactly 23 times: the pre-decrement yields firstRow + 22 down to firstRow, and the
        // test fails once row drops below firstRow. A firstRow above 92 makes the first read,
        // layout[firstRow + 22], throw ArrayIndexOutOfBoundsException. A negative firstRow fails
        // the same way once row reaches −1, after the earlier slots have already been written.
        while(--row >= firstRow) {
            // Column 1 selects how the slot is filled. A code other than TYPE_SLIDE_IN or
            // TYPE_GROW_IN matches no case and leaves the slot holding its previous value.
            int type = layout[row][1];
            // The case labels are the static final int constants above, which Java accepts as
            // compile-time constants. Changing either constant's value changes which column-1
            // codes match, with no other edit needed here.
            switch(type) {
                case TYPE_SLIDE_IN:
                    // Copies column 8 as is. For example, the row {0, 0, 153, 16, 250, 113, 101,
                    // 1, 173, 33} would give 173 if its type were TYPE_SLIDE_IN.
                    rowValues[slot] = layout[row][8];
                    break;
                // The 0 overwrites whatever the slot held, so a start x copied into this slot by
                // an earlier call does not carry over for a grow-in row.
                case TYPE_GROW_IN:
                    rowValues[slot] = 0;
                    break;
            }
            // Advances for every row, matched or not, so slot equals firstRow + 22 − row at each
            // write. With firstRow 66, row 88 maps to slot 0 and row 66 to slot 22. Moving this
            // increment into a case would shift later values toward lower slots and leave the
            // highest slots unwritten.
            slot++;
        }
    }

    /**
     * Refills the GameRenderer resource tables on each call and reads GameRenderer.layoutIndex, so
     * that field must hold the wanted value before the call. Rows are appended through the three
     * counters. The eight shared spriteTable rows come first at slots 0 to 7, then the selected
     * case appends its own rows, so every layout's own sprites start at slot 8. Rows past the
     * final counter values are never cleared and keep whatever an earlier call or other code put
     * there.
     */
    public static void loadSpriteTables() {
        // Resets all three counters to 0 in one chained assignment, evaluated right to left.
        // Without it, a second call would append after the first call's rows, starting spriteTable
        // at row 63, for instance, and no slot number would match its position from the first
        // call.
        eIndex = fIndex = dIndex = 0;

        /*Basic Resources*/
        GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
        GameRenderer.spriteTable[dIndex][2] = 1024;
        GameRenderer.spriteTable[(dIndex++)][3] = 1024;

        // Slots 1 to 7 are written before the switch and so appear for every layout. The same id
        // can fill several rows with different pairs: R.raw.ovr32 sits at slot 0 with 1024 and
        // 1024, at slot 1 with 128 and 128, and at slot 5 with 512 and 256, each a row of its own.
        GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
        GameRenderer.spriteTable[dIndex][2] = 128;
        GameRenderer.spriteTable[(dIndex++)][3] = 128;
        GameRenderer.spriteTable[dIndex][0] = R.raw.ovr64;
        GameRenderer.spriteTable[dIndex][2] = 64;
        GameRenderer.spriteTable[(dIndex++)][3] = 64;
        // Slot 3 is the first shared row with an unequal pair, 1024 and 512; slots 5, 6 and 7 also
        // have unequal pairs, and the other shared rows have equal ones.
        GameRenderer.spriteTable[dIndex][0] = R.raw.ovr1024;
        GameRenderer.spriteTable[dIndex][2] = 1024;
        GameRenderer.spriteTable[(dIndex++)][3] = 512;
        GameRenderer.spriteTable[dIndex][0] = R.raw.smoke;
        GameRenderer.spriteTable[dIndex][2] = 1024;
        GameRenderer.spriteTable[(dIndex++)][3] = 1024;
        GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
        GameRenderer.spriteTable[dIndex][2] = 512;
        GameRenderer.spriteTable[(dIndex++)][3] = 256;
        GameRenderer.spriteTable[dIndex][0] = R.raw.bv;
        GameRenderer.spriteTable[dIndex][2] = 128;
        GameRenderer.spriteTable[(dIndex++)][3] = 2048;
        // Slot 7 is the last shared row and leaves dIndex at 8. Every number written into the
        // eight shared rows is a power of two from 64 to 2048.
        GameRenderer.spriteTable[dIndex][0] = R.raw.bh;
        GameRenderer.spriteTable[dIndex][2] = 1024;
        GameRenderer.spriteTable[(dIndex++)][3] = 128;

        // Chooses which per-layout rows follow. Cases 0 to 4 each append the same counts, 2
        // uiTable, 26 textureTable and 55 spriteTable rows, in the same slot order, so a given
        // slot holds the matching entry for each layout; slot 19 of spriteTable gets R.raw.car0 in
        // case 0 and R.raw.car4 in case 4. There is no default branch, so any other layoutIndex
        // writes nothing more and leaves the counters at 8, 0 and 0.
        switch(GameRenderer.layoutIndex) {
            case 0:
                // uiTable slot 0 is R.raw.road with 1024 and 2048 in all five cases; only slot 1
                // changes with the layout.
                GameRenderer.uiTable[eIndex][0] = R.raw.road;
                GameRenderer.uiTable[eIndex][2] = 1024;
                GameRenderer.uiTable[(eIndex++)][3] = 2048;
                // Case 0 alone puts R.raw.roadb0 with 256 and 512 in uiTable slot 1. Cases 1 to 4
                // put R.raw.road2 with 1024 and 1024 there.
                GameRenderer.uiTable[eIndex][0] = R.raw.roadb0;
                GameRenderer.uiTable[eIndex][2] = 256;
                GameRenderer.uiTable[(eIndex++)][3] = 512;
                // textureTable starts at slot 0 because nothing writes it before the switch.
                // Unlike the spriteTable rows, many texture pairs here are not powers of two, such
                // as 99 and 100 in this first row.
                GameRenderer.textureTable[fIndex][0] = R.raw.play0;
                GameRenderer.textureTable[fIndex][2] = 99;
                GameRenderer.textureTable[(fIndex++)][3] = 100;
                GameRenderer.textureTable[fIndex][0] = R.raw.quit0;
                GameRenderer.textureTable[fIndex][2] = 120;
                GameRenderer.textureTable[(fIndex++)][3] = 51;
                GameRenderer.textureTable[fIndex][0] = R.raw.tdrivers0;
                GameRenderer.textureTable[fIndex][2] = 126;
                GameRenderer.textureTable[(fIndex++)][3] = 59;
                GameRenderer.textureTable[fIndex][0] = R.raw.info0;
                GameRenderer.textureTable[fIndex][2] = 31;
                GameRenderer.textureTable[(fIndex++)][3] = 32;
                // Slots 4 and 5 share the pair 71 and 27, and slots 8 and 9 share 70 and 27. Equal
                // pairs do not merge rows, since each entry has its own slot.
                GameRenderer.textureTable[fIndex][0] = R.raw.btnok0;
                GameRenderer.textureTable[fIndex][2] = 71;
                GameRenderer.textureTable[(fIndex++)][3] = 27;
                GameRenderer.textureTable[fIndex][0] = R.raw.btncancel0;
                GameRenderer.textureTable[fIndex][2] = 71;
                GameRenderer.textureTable[(fIndex++)][3] = 27;
                GameRenderer.textureTable[fIndex][0] = R.raw.gplusr0;
                GameRenderer.textureTable[fIndex][2] = 30;
                GameRenderer.textureTable[(fIndex++)][3] = 29;
                GameRenderer.textureTable[fIndex][0] = R.raw.fblogo0;
                GameRenderer.textureTable[fIndex][2] = 30;
                GameRenderer.textureTable[(fIndex++)][3] = 30;
                GameRenderer.textureTable[fIndex][0] = R.raw.playagain0;
                GameRenderer.textureTable[fIndex][2] = 70;
                GameRenderer.textureTable[(fIndex++)][3] = 27;
                GameRenderer.textureTable[fIndex][0] = R.raw.backtomenu0;
                GameRenderer.textureTable[fIndex][2] = 70;
                GameRenderer.textureTable[(fIndex++)][3] = 27;
                // Texture slot 10 is R.raw.ovr32 with 250 and 86 in all five cases, the only
                // texture row that every layout fills with the same id and the same pair.
                GameRenderer.textureTable[fIndex][0] = R.raw.ovr32;
                GameRenderer.textureTable[fIndex][2] = 250;
                GameRenderer.textureTable[(fIndex++)][3] = 86;
                // Slots 11 and 12 always carry one pair between them, 84 and 29 here, then 115 and
                // 40, 169 and 58, and 250 and 86 twice in cases 1 to 4.
                GameRenderer.textureTable[fIndex][0] = R.raw.signin0;
                GameRenderer.textureTable[fIndex][2] = 84;
                GameRenderer.textureTable[(fIndex++)][3] = 29;
                GameRenderer.textureTable[fIndex][0] = R.raw.signin_pressed0;
                GameRenderer.textureTable[fIndex][2] = 84;
                GameRenderer.textureTable[(fIndex++)][3] = 29;
                GameRenderer.textureTable[fIndex][0] = R.raw.rate0;
                GameRenderer.textureTable[fIndex][2] = 71;
                GameRenderer.textureTable[(fIndex++)][3] = 25;
                GameRenderer.textureTable[fIndex][0] = R.raw.email0;
                GameRenderer.textureTable[fIndex][2] = 71;
                GameRenderer.textureTable[(fIndex++)][3] = 25;
                GameRenderer.textureTable[fIndex][0] = R.raw.facebook0;
                GameRenderer.textureTable[fIndex][2] = 71;
                GameRenderer.textureTable[(fIndex++)][3] = 25;
                GameRenderer.textureTable[fIndex][0] = R.raw.btnclose0;
                GameRenderer.textureTable[fIndex][2] = 71;
                GameRenderer.textureTable[(fIndex++)][3] = 25;
                GameRenderer.textureTable[fIndex][0] = R.raw.resume0;
                GameRenderer.textureTable[fIndex][2] = 70;
                GameRenderer.textureTable[(fIndex++)][3] = 27;
                GameRenderer.textureTable[fIndex][0] = R.raw.retry0;
                GameRenderer.textureTable[fIndex][2] = 70;
                GameRenderer.textureTable[(fIndex++)][3] = 27;
                // Slots 19 to 22 take 43 and 43 here. In every case these four rows share one
                // pair: 54 and 54 in case 1, 80 and 81 in case 2, 94 and 94 in case 3, 102 and 102
                // in case 4.
                GameRenderer.textureTable[fIndex][0] = R.raw.soundon0;
                GameRenderer.textureTable[fIndex][2] = 43;
                GameRenderer.textureTable[(fIndex++)][3] = 43;
                GameRenderer.textureTable[fIndex][0] = R.raw.soundoff0;
                GameRenderer.textureTable[fIndex][2] = 43;
                GameRenderer.textureTable[(fIndex++)][3] = 43;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicon0;
                GameRenderer.textureTable[fIndex][2] = 43;
                GameRenderer.textureTable[(fIndex++)][3] = 43;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicoff0;
                GameRenderer.textureTable[fIndex][2] = 43;
                GameRenderer.textureTable[(fIndex++)][3] = 43;
                // Slot 23 gets 188 and 64 in every case, even though its id changes from case to
                // case.
                GameRenderer.textureTable[fIndex][0] = R.raw.signout0;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.help0;
                GameRenderer.textureTable[fIndex][2] = 31;
                GameRenderer.textureTable[(fIndex++)][3] = 32;
                // Slot 25 is the last texture row, so fIndex ends at 26.
                GameRenderer.textureTable[fIndex][0] = R.raw.badovini0;
                GameRenderer.textureTable[fIndex][2] = 16;
                GameRenderer.textureTable[(fIndex++)][3] = 128;
                // Per-layout sprites continue from slot 8, right after the eight shared rows,
                // because dIndex is not reset between the two blocks. The switch must therefore
                // stay after the shared block; running it first would put these rows at slots 0 to
                // 54 and the shared rows at 55 to 62.
                GameRenderer.spriteTable[dIndex][0] = R.raw.scoretable0;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                // Slots 9 to 13 get the same ids and pairs in all five cases: 768 and 256 for each
                // except R.raw.galf, which has 512 and 256.
                GameRenderer.spriteTable[dIndex][0] = R.raw.manf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.womf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guyf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.galf;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.blaf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.dialogframe0;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.infoback0;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.lostsign0;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.hiscore0;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gamepaused0;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                // Slot 19 begins a run up to slot 29 where each case loads its own variant, and
                // the pair can change with it: 64 and 64 here, 64 and 128 in cases 1 and 2, 128
                // and 256 in case 3, 128 and 128 in case 4.
                GameRenderer.spriteTable[dIndex][0] = R.raw.car0;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.cone0;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truck0;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.line0;
                GameRenderer.spriteTable[dIndex][2] = 16;
                GameRenderer.spriteTable[(dIndex++)][3] = 1024;
                GameRenderer.spriteTable[dIndex][0] = R.raw.man0;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.wom0;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zom0;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guy0;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gal0;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.bla0;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zem0;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                // Slot 30 is R.raw.ovr32 with 32 and 32 in every case except case 3, which puts
                // R.raw.zom3b with 256 and 128 in this slot.
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                // Slot 31, R.raw.gof with 2048 and 512, is identical in all five cases.
                GameRenderer.spriteTable[dIndex][0] = R.raw.gof;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.tire0;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.meh0;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fuel0;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                // Slot 35 is R.raw.ovr32 with 512 and 256 in every case; slot 49 below holds the
                // same id and pair in every case too.
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zomd0;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.oil0;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                // Slots 38 to 46 hold the same nine ids with 256 and 256 in every case, so these
                // rows do not change with layoutIndex.
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzebra3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzahead3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rarrows3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rslowzonea3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rspeedlimit3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rtraffichazard3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rnocctv3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rmovie3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rpw3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                // Slots 47 and 48 change with the layout but always share one pair within a case:
                // 32 and 32 here and in case 1, 64 and 64 in cases 2 to 4.
                GameRenderer.spriteTable[dIndex][0] = R.raw.slow0;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fast0;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gplus0;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogo0;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                // Slot 52 is R.raw.ovr32 with 128 and 512 in cases 0, 1 and 4. Cases 2 and 3 put a
                // different id in this slot.
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zemd0;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.carb0;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truckg0;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.sewer0;
                GameRenderer.spriteTable[dIndex][2] = 16;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stone0;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stoneb0;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.slip0;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // Slot 60, R.raw.gor with 2048 and 512, matches in all five cases.
                GameRenderer.spriteTable[dIndex][0] = R.raw.gor;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogoza0;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                // Slot 62 closes the block. In every case it is the only row whose id comes from
                // R.drawable instead of R.raw, and it is stored in column 0 like the others. Its
                // third write takes dIndex to 63.
                GameRenderer.spriteTable[dIndex][0] = R.drawable.alert0;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                // Each case has to end in break. Without this one, case 0 would fall into case 1
                // and append a second set of rows: the counters would end at 4, 52 and 118 instead
                // of 2, 26 and 63, with case 1's rows after case 0's.
                break;
            // Keeps case 0's slot order and counts, using ids ending in 1 where case 0's end in 0.
            // No number here is smaller than its case 0 counterpart; for example, texture slot 0
            // becomes 128 and 128 instead of 99 and 100.
            case 1:
                GameRenderer.uiTable[eIndex][0] = R.raw.road;
                GameRenderer.uiTable[eIndex][2] = 1024;
                GameRenderer.uiTable[(eIndex++)][3] = 2048;
                GameRenderer.uiTable[eIndex][0] = R.raw.road2;
                GameRenderer.uiTable[eIndex][2] = 1024;
                GameRenderer.uiTable[(eIndex++)][3] = 1024;
                GameRenderer.textureTable[fIndex][0] = R.raw.play1;
                GameRenderer.textureTable[fIndex][2] = 128;
                GameRenderer.textureTable[(fIndex++)][3] = 128;
                GameRenderer.textureTable[fIndex][0] = R.raw.quit1;
                GameRenderer.textureTable[fIndex][2] = 157;
                GameRenderer.textureTable[(fIndex++)][3] = 66;
                GameRenderer.textureTable[fIndex][0] = R.raw.tdrivers1;
                GameRenderer.textureTable[fIndex][2] = 228;
                GameRenderer.textureTable[(fIndex++)][3] = 83;
                GameRenderer.textureTable[fIndex][0] = R.raw.info1;
                GameRenderer.textureTable[fIndex][2] = 50;
                GameRenderer.textureTable[(fIndex++)][3] = 50;
                GameRenderer.textureTable[fIndex][0] = R.raw.btnok1;
                GameRenderer.textureTable[fIndex][2] = 93;
                GameRenderer.textureTable[(fIndex++)][3] = 32;
                GameRenderer.textureTable[fIndex][0] = R.raw.btncancel1;
                GameRenderer.textureTable[fIndex][2] = 93;
                GameRenderer.textureTable[(fIndex++)][3] = 32;
                GameRenderer.textureTable[fIndex][0] = R.raw.gplusr1;
                GameRenderer.textureTable[fIndex][2] = 40;
                GameRenderer.textureTable[(fIndex++)][3] = 40;
                GameRenderer.textureTable[fIndex][0] = R.raw.fblogo1;
                GameRenderer.textureTable[fIndex][2] = 34;
                GameRenderer.textureTable[(fIndex++)][3] = 34;
                GameRenderer.textureTable[fIndex][0] = R.raw.playagain1;
                GameRenderer.textureTable[fIndex][2] = 92;
                GameRenderer.textureTable[(fIndex++)][3] = 35;
                GameRenderer.textureTable[fIndex][0] = R.raw.backtomenu1;
                GameRenderer.textureTable[fIndex][2] = 92;
                GameRenderer.textureTable[(fIndex++)][3] = 35;
                GameRenderer.textureTable[fIndex][0] = R.raw.ovr32;
                GameRenderer.textureTable[fIndex][2] = 250;
                GameRenderer.textureTable[(fIndex++)][3] = 86;
                GameRenderer.textureTable[fIndex][0] = R.raw.signin1;
                GameRenderer.textureTable[fIndex][2] = 115;
                GameRenderer.textureTable[(fIndex++)][3] = 40;
                GameRenderer.textureTable[fIndex][0] = R.raw.signin_pressed1;
                GameRenderer.textureTable[fIndex][2] = 115;
                GameRenderer.textureTable[(fIndex++)][3] = 40;
                GameRenderer.textureTable[fIndex][0] = R.raw.rate1;
                GameRenderer.textureTable[fIndex][2] = 94;
                GameRenderer.textureTable[(fIndex++)][3] = 33;
                GameRenderer.textureTable[fIndex][0] = R.raw.email1;
                GameRenderer.textureTable[fIndex][2] = 94;
                GameRenderer.textureTable[(fIndex++)][3] = 33;
                GameRenderer.textureTable[fIndex][0] = R.raw.facebook1;
                GameRenderer.textureTable[fIndex][2] = 94;
                GameRenderer.textureTable[(fIndex++)][3] = 33;
                GameRenderer.textureTable[fIndex][0] = R.raw.btnclose1;
                GameRenderer.textureTable[fIndex][2] = 94;
                GameRenderer.textureTable[(fIndex++)][3] = 33;
                GameRenderer.textureTable[fIndex][0] = R.raw.resume1;
                GameRenderer.textureTable[fIndex][2] = 92;
                GameRenderer.textureTable[(fIndex++)][3] = 35;
                GameRenderer.textureTable[fIndex][0] = R.raw.retry1;
                GameRenderer.textureTable[fIndex][2] = 92;
                GameRenderer.textureTable[(fIndex++)][3] = 35;
                GameRenderer.textureTable[fIndex][0] = R.raw.soundon1;
                GameRenderer.textureTable[fIndex][2] = 54;
                GameRenderer.textureTable[(fIndex++)][3] = 54;
                GameRenderer.textureTable[fIndex][0] = R.raw.soundoff1;
                GameRenderer.textureTable[fIndex][2] = 54;
                GameRenderer.textureTable[(fIndex++)][3] = 54;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicon1;
                GameRenderer.textureTable[fIndex][2] = 54;
                GameRenderer.textureTable[(fIndex++)][3] = 54;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicoff1;
                GameRenderer.textureTable[fIndex][2] = 54;
                GameRenderer.textureTable[(fIndex++)][3] = 54;
                // Slot 23 keeps 188 and 64, the same pair as case 0, while most neighbouring
                // texture rows grew.
                GameRenderer.textureTable[fIndex][0] = R.raw.signout1;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.help1;
                GameRenderer.textureTable[fIndex][2] = 50;
                GameRenderer.textureTable[(fIndex++)][3] = 50;
                GameRenderer.textureTable[fIndex][0] = R.raw.badovini1;
                GameRenderer.textureTable[fIndex][2] = 32;
                GameRenderer.textureTable[(fIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.scoretable1;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.manf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.womf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guyf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.galf;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.blaf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.dialogframe1;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.infoback1;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.lostsign1;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.hiscore1;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gamepaused1;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // Slot 19 gets 64 and 128 here against 64 and 64 in case 0; the slot stays fixed
                // while its pair changes.
                GameRenderer.spriteTable[dIndex][0] = R.raw.car1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.cone1;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truck1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.line1;
                GameRenderer.spriteTable[dIndex][2] = 16;
                GameRenderer.spriteTable[(dIndex++)][3] = 1024;
                GameRenderer.spriteTable[dIndex][0] = R.raw.man1;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.wom1;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zom1;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guy1;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gal1;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.bla1;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zem1;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gof;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.tire1;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.meh1;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fuel1;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zomd1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.oil1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzebra3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzahead3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rarrows3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rslowzonea3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rspeedlimit3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rtraffichazard3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rnocctv3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rmovie3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rpw3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.slow1;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fast1;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                // Slot 50 doubles from case 0's 32 and 32 to 64 and 64; slot 51 goes from 256 and
                // 32 to 256 and 64.
                GameRenderer.spriteTable[dIndex][0] = R.raw.gplus1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogo1;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zemd1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.carb1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truckg1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.sewer1;
                GameRenderer.spriteTable[dIndex][2] = 16;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stone1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stoneb1;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.slip1;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gor;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogoza1;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // Slot 62 again comes from R.drawable, with 512 and 64 against 256 and 64 in case
                // 0.
                GameRenderer.spriteTable[dIndex][0] = R.drawable.alert1;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                // Counters now stand at 2, 26 and 63, the same as after case 0.
                break;
            // Uses ids ending in 2 in the layout-specific slots. Slot 52 of spriteTable takes
            // R.raw.driveelogover2 with 64 and 256 instead of the R.raw.ovr32 row used by cases 0,
            // 1 and 4.
            case 2:
                GameRenderer.uiTable[eIndex][0] = R.raw.road;
                GameRenderer.uiTable[eIndex][2] = 1024;
                GameRenderer.uiTable[(eIndex++)][3] = 2048;
                GameRenderer.uiTable[eIndex][0] = R.raw.road2;
                GameRenderer.uiTable[eIndex][2] = 1024;
                GameRenderer.uiTable[(eIndex++)][3] = 1024;
                GameRenderer.textureTable[fIndex][0] = R.raw.play2;
                GameRenderer.textureTable[fIndex][2] = 204;
                GameRenderer.textureTable[(fIndex++)][3] = 230;
                GameRenderer.textureTable[fIndex][0] = R.raw.quit2;
                GameRenderer.textureTable[fIndex][2] = 234;
                GameRenderer.textureTable[(fIndex++)][3] = 98;
                GameRenderer.textureTable[fIndex][0] = R.raw.tdrivers2;
                GameRenderer.textureTable[fIndex][2] = 249;
                GameRenderer.textureTable[(fIndex++)][3] = 117;
                GameRenderer.textureTable[fIndex][0] = R.raw.info2;
                GameRenderer.textureTable[fIndex][2] = 60;
                GameRenderer.textureTable[(fIndex++)][3] = 60;
                GameRenderer.textureTable[fIndex][0] = R.raw.btnok2;
                GameRenderer.textureTable[fIndex][2] = 137;
                GameRenderer.textureTable[(fIndex++)][3] = 49;
                GameRenderer.textureTable[fIndex][0] = R.raw.btncancel2;
                GameRenderer.textureTable[fIndex][2] = 137;
                GameRenderer.textureTable[(fIndex++)][3] = 49;
                GameRenderer.textureTable[fIndex][0] = R.raw.gplusr2;
                GameRenderer.textureTable[fIndex][2] = 52;
                GameRenderer.textureTable[(fIndex++)][3] = 51;
                GameRenderer.textureTable[fIndex][0] = R.raw.fblogo2;
                GameRenderer.textureTable[fIndex][2] = 52;
                GameRenderer.textureTable[(fIndex++)][3] = 51;
                GameRenderer.textureTable[fIndex][0] = R.raw.playagain2;
                GameRenderer.textureTable[fIndex][2] = 138;
                GameRenderer.textureTable[(fIndex++)][3] = 53;
                GameRenderer.textureTable[fIndex][0] = R.raw.backtomenu2;
                GameRenderer.textureTable[fIndex][2] = 138;
                GameRenderer.textureTable[(fIndex++)][3] = 53;
                GameRenderer.textureTable[fIndex][0] = R.raw.ovr32;
                GameRenderer.textureTable[fIndex][2] = 250;
                GameRenderer.textureTable[(fIndex++)][3] = 86;
                GameRenderer.textureTable[fIndex][0] = R.raw.signin2;
                GameRenderer.textureTable[fIndex][2] = 169;
                GameRenderer.textureTable[(fIndex++)][3] = 58;
                GameRenderer.textureTable[fIndex][0] = R.raw.signin_pressed2;
                GameRenderer.textureTable[fIndex][2] = 169;
                GameRenderer.textureTable[(fIndex++)][3] = 58;
                GameRenderer.textureTable[fIndex][0] = R.raw.rate2;
                GameRenderer.textureTable[fIndex][2] = 137;
                GameRenderer.textureTable[(fIndex++)][3] = 49;
                GameRenderer.textureTable[fIndex][0] = R.raw.email2;
                GameRenderer.textureTable[fIndex][2] = 137;
                GameRenderer.textureTable[(fIndex++)][3] = 49;
                GameRenderer.textureTable[fIndex][0] = R.raw.facebook2;
                GameRenderer.textureTable[fIndex][2] = 137;
                GameRenderer.textureTable[(fIndex++)][3] = 49;
                GameRenderer.textureTable[fIndex][0] = R.raw.btnclose2;
                GameRenderer.textureTable[fIndex][2] = 137;
                GameRenderer.textureTable[(fIndex++)][3] = 49;
                GameRenderer.textureTable[fIndex][0] = R.raw.resume2;
                GameRenderer.textureTable[fIndex][2] = 138;
                GameRenderer.textureTable[(fIndex++)][3] = 53;
                GameRenderer.textureTable[fIndex][0] = R.raw.retry2;
                GameRenderer.textureTable[fIndex][2] = 138;
                GameRenderer.textureTable[(fIndex++)][3] = 53;
                GameRenderer.textureTable[fIndex][0] = R.raw.soundon2;
                GameRenderer.textureTable[fIndex][2] = 80;
                GameRenderer.textureTable[(fIndex++)][3] = 81;
                GameRenderer.textureTable[fIndex][0] = R.raw.soundoff2;
                GameRenderer.textureTable[fIndex][2] = 80;
                GameRenderer.textureTable[(fIndex++)][3] = 81;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicon2;
                GameRenderer.textureTable[fIndex][2] = 80;
                GameRenderer.textureTable[(fIndex++)][3] = 81;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicoff2;
                GameRenderer.textureTable[fIndex][2] = 80;
                GameRenderer.textureTable[(fIndex++)][3] = 81;
                GameRenderer.textureTable[fIndex][0] = R.raw.signout2;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.help2;
                GameRenderer.textureTable[fIndex][2] = 60;
                GameRenderer.textureTable[(fIndex++)][3] = 60;
                GameRenderer.textureTable[fIndex][0] = R.raw.badovini2;
                GameRenderer.textureTable[fIndex][2] = 32;
                // Slot 25 takes 32 and 256 here, against 16 and 128 in case 0 and 32 and 128 in
                // case 1.
                GameRenderer.textureTable[(fIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.scoretable2;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.manf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.womf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guyf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.galf;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.blaf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.dialogframe2;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.infoback2;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 1024;
                GameRenderer.spriteTable[dIndex][0] = R.raw.lostsign2;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.hiscore2;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gamepaused2;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.car2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.cone2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truck2;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                // Slot 22 takes 32 and 2048, the largest pair among this case's per-layout rows
                // apart from slots 31 and 60.
                GameRenderer.spriteTable[dIndex][0] = R.raw.line2;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 2048;
                GameRenderer.spriteTable[dIndex][0] = R.raw.man2;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.wom2;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zom2;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guy2;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gal2;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.bla2;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zem2;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 1024;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gof;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.tire2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.meh2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fuel2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zomd2;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.oil2;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzebra3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzahead3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rarrows3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rslowzonea3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rspeedlimit3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rtraffichazard3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rnocctv3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rmovie3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rpw3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.slow2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fast2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gplus2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogo2;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                // The R.raw.driveelogover2 row noted above lands in slot 52, taking the place of
                // R.raw.ovr32, so dIndex still ends at 63.
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogover2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zemd2;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.carb2;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truckg2;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.sewer2;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stone2;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stoneb2;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.slip2;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gor;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogoza2;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // Slot 62 from R.drawable, 512 and 64 here.
                GameRenderer.spriteTable[dIndex][0] = R.drawable.alert2;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                // Counters end at 2, 26 and 63, as in the two cases above.
                break;
            // Uses ids ending in 3 in most layout-specific slots. Texture slots 11, 12 and 23 take
            // R.raw.signin4, R.raw.signin_pressed4 and R.raw.signout4, and spriteTable slots 30
            // and 52 take R.raw.zom3b and R.raw.driveelogover3.
            case 3:
                GameRenderer.uiTable[eIndex][0] = R.raw.road;
                GameRenderer.uiTable[eIndex][2] = 1024;
                GameRenderer.uiTable[(eIndex++)][3] = 2048;
                GameRenderer.uiTable[eIndex][0] = R.raw.road2;
                GameRenderer.uiTable[eIndex][2] = 1024;
                GameRenderer.uiTable[(eIndex++)][3] = 1024;
                GameRenderer.textureTable[fIndex][0] = R.raw.play3;
                GameRenderer.textureTable[fIndex][2] = 289;
                GameRenderer.textureTable[(fIndex++)][3] = 289;
                GameRenderer.textureTable[fIndex][0] = R.raw.quit3;
                GameRenderer.textureTable[fIndex][2] = 309;
                GameRenderer.textureTable[(fIndex++)][3] = 128;
                GameRenderer.textureTable[fIndex][0] = R.raw.tdrivers3;
                GameRenderer.textureTable[fIndex][2] = 375;
                GameRenderer.textureTable[(fIndex++)][3] = 176;
                GameRenderer.textureTable[fIndex][0] = R.raw.info3;
                GameRenderer.textureTable[fIndex][2] = 90;
                GameRenderer.textureTable[(fIndex++)][3] = 90;
                GameRenderer.textureTable[fIndex][0] = R.raw.btnok3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.btncancel3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.gplusr3;
                GameRenderer.textureTable[fIndex][2] = 78;
                GameRenderer.textureTable[(fIndex++)][3] = 76;
                GameRenderer.textureTable[fIndex][0] = R.raw.fblogo3;
                GameRenderer.textureTable[fIndex][2] = 70;
                GameRenderer.textureTable[(fIndex++)][3] = 70;
                GameRenderer.textureTable[fIndex][0] = R.raw.playagain3;
                GameRenderer.textureTable[fIndex][2] = 208;
                GameRenderer.textureTable[(fIndex++)][3] = 78;
                GameRenderer.textureTable[fIndex][0] = R.raw.backtomenu3;
                GameRenderer.textureTable[fIndex][2] = 208;
                GameRenderer.textureTable[(fIndex++)][3] = 78;
                GameRenderer.textureTable[fIndex][0] = R.raw.ovr32;
                GameRenderer.textureTable[fIndex][2] = 250;
                GameRenderer.textureTable[(fIndex++)][3] = 86;
                // Slots 11 and 12 both take 250 and 86 here, the same pair as the fixed slot 10
                // row just above.
                GameRenderer.textureTable[fIndex][0] = R.raw.signin4;
                GameRenderer.textureTable[fIndex][2] = 250;
                GameRenderer.textureTable[(fIndex++)][3] = 86;
                GameRenderer.textureTable[fIndex][0] = R.raw.signin_pressed4;
                GameRenderer.textureTable[fIndex][2] = 250;
                GameRenderer.textureTable[(fIndex++)][3] = 86;
                GameRenderer.textureTable[fIndex][0] = R.raw.rate3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.email3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.facebook3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.btnclose3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.resume3;
                GameRenderer.textureTable[fIndex][2] = 208;
                GameRenderer.textureTable[(fIndex++)][3] = 78;
                GameRenderer.textureTable[fIndex][0] = R.raw.retry3;
                GameRenderer.textureTable[fIndex][2] = 208;
                GameRenderer.textureTable[(fIndex++)][3] = 78;
                GameRenderer.textureTable[fIndex][0] = R.raw.soundon3;
                GameRenderer.textureTable[fIndex][2] = 94;
                GameRenderer.textureTable[(fIndex++)][3] = 94;
                GameRenderer.textureTable[fIndex][0] = R.raw.soundoff3;
                GameRenderer.textureTable[fIndex][2] = 94;
                GameRenderer.textureTable[(fIndex++)][3] = 94;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicon3;
                GameRenderer.textureTable[fIndex][2] = 94;
                GameRenderer.textureTable[(fIndex++)][3] = 94;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicoff3;
                GameRenderer.textureTable[fIndex][2] = 94;
                GameRenderer.textureTable[(fIndex++)][3] = 94;
                GameRenderer.textureTable[fIndex][0] = R.raw.signout4;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.help3;
                GameRenderer.textureTable[fIndex][2] = 90;
                GameRenderer.textureTable[(fIndex++)][3] = 90;
                GameRenderer.textureTable[fIndex][0] = R.raw.badovini3;
                GameRenderer.textureTable[fIndex][2] = 64;
                GameRenderer.textureTable[(fIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.scoretable3;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.manf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.womf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guyf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.galf;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.blaf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.dialogframe3;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.infoback3;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 1024;
                GameRenderer.spriteTable[dIndex][0] = R.raw.lostsign3;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 1024;
                GameRenderer.spriteTable[dIndex][0] = R.raw.hiscore3;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gamepaused3;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.car3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.cone3;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truck3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.line3;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 2048;
                // Slot 23 gets 2048 and 128, up from 512 and 64 in case 0.
                GameRenderer.spriteTable[dIndex][0] = R.raw.man3;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.wom3;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zom3;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guy3;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gal3;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.bla3;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zem3;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 1024;
                // Slot 30 is the only slot in any case where R.raw.zom3b appears; the other four
                // cases put R.raw.ovr32 with 32 and 32 here.
                GameRenderer.spriteTable[dIndex][0] = R.raw.zom3b;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gof;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.tire3;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.meh3;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fuel3;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zomd3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.oil3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzebra3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzahead3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rarrows3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rslowzonea3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rspeedlimit3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rtraffichazard3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rnocctv3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rmovie3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rpw3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.slow3;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fast3;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gplus3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogo3;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // Slot 52 gets R.raw.driveelogover3 with 128 and 512, the same pair the
                // R.raw.ovr32 row has in cases 0, 1 and 4.
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogover3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zemd3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.carb3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truckg3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.sewer3;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stone3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stoneb3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.slip3;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gor;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogoza3;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                // Slot 62 from R.drawable, with 1024 and 128, the largest pair any case gives this
                // slot.
                GameRenderer.spriteTable[dIndex][0] = R.drawable.alert3;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // Counters end at 2, 26 and 63 here as well.
                break;
            // Mixes ids ending in 4 with ids also used by case 3, and where an id is shared it
            // carries the same pair as in case 3. Texture slots 4 to 9, 13 to 18 and 23 and sprite
            // slots 18 and 50 take such shared ids.
            case 4:
                GameRenderer.uiTable[eIndex][0] = R.raw.road;
                GameRenderer.uiTable[eIndex][2] = 1024;
                GameRenderer.uiTable[(eIndex++)][3] = 2048;
                GameRenderer.uiTable[eIndex][0] = R.raw.road2;
                GameRenderer.uiTable[eIndex][2] = 1024;
                GameRenderer.uiTable[(eIndex++)][3] = 1024;
                GameRenderer.textureTable[fIndex][0] = R.raw.play4;
                GameRenderer.textureTable[fIndex][2] = 245;
                GameRenderer.textureTable[(fIndex++)][3] = 246;
                GameRenderer.textureTable[fIndex][0] = R.raw.quit4;
                GameRenderer.textureTable[fIndex][2] = 298;
                GameRenderer.textureTable[(fIndex++)][3] = 124;
                GameRenderer.textureTable[fIndex][0] = R.raw.tdrivers4;
                GameRenderer.textureTable[fIndex][2] = 316;
                GameRenderer.textureTable[(fIndex++)][3] = 148;
                GameRenderer.textureTable[fIndex][0] = R.raw.info4;
                GameRenderer.textureTable[fIndex][2] = 79;
                GameRenderer.textureTable[(fIndex++)][3] = 79;
                // Slot 4 reuses R.raw.btnok3 with case 3's 188 and 64; slots 5 to 9 below follow
                // the same pattern.
                GameRenderer.textureTable[fIndex][0] = R.raw.btnok3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.btncancel3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.gplusr3;
                GameRenderer.textureTable[fIndex][2] = 78;
                GameRenderer.textureTable[(fIndex++)][3] = 76;
                GameRenderer.textureTable[fIndex][0] = R.raw.fblogo3;
                GameRenderer.textureTable[fIndex][2] = 70;
                GameRenderer.textureTable[(fIndex++)][3] = 70;
                GameRenderer.textureTable[fIndex][0] = R.raw.playagain3;
                GameRenderer.textureTable[fIndex][2] = 208;
                GameRenderer.textureTable[(fIndex++)][3] = 78;
                GameRenderer.textureTable[fIndex][0] = R.raw.backtomenu3;
                GameRenderer.textureTable[fIndex][2] = 208;
                GameRenderer.textureTable[(fIndex++)][3] = 78;
                GameRenderer.textureTable[fIndex][0] = R.raw.ovr32;
                GameRenderer.textureTable[fIndex][2] = 250;
                GameRenderer.textureTable[(fIndex++)][3] = 86;
                GameRenderer.textureTable[fIndex][0] = R.raw.signin4;
                GameRenderer.textureTable[fIndex][2] = 250;
                GameRenderer.textureTable[(fIndex++)][3] = 86;
                GameRenderer.textureTable[fIndex][0] = R.raw.signin_pressed4;
                GameRenderer.textureTable[fIndex][2] = 250;
                GameRenderer.textureTable[(fIndex++)][3] = 86;
                GameRenderer.textureTable[fIndex][0] = R.raw.rate3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.email3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.facebook3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.btnclose3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.resume3;
                GameRenderer.textureTable[fIndex][2] = 208;
                GameRenderer.textureTable[(fIndex++)][3] = 78;
                GameRenderer.textureTable[fIndex][0] = R.raw.retry3;
                GameRenderer.textureTable[fIndex][2] = 208;
                GameRenderer.textureTable[(fIndex++)][3] = 78;
                GameRenderer.textureTable[fIndex][0] = R.raw.soundon4;
                GameRenderer.textureTable[fIndex][2] = 102;
                GameRenderer.textureTable[(fIndex++)][3] = 102;
                GameRenderer.textureTable[fIndex][0] = R.raw.soundoff4;
                GameRenderer.textureTable[fIndex][2] = 102;
                GameRenderer.textureTable[(fIndex++)][3] = 102;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicon4;
                GameRenderer.textureTable[fIndex][2] = 102;
                GameRenderer.textureTable[(fIndex++)][3] = 102;
                GameRenderer.textureTable[fIndex][0] = R.raw.musicoff4;
                GameRenderer.textureTable[fIndex][2] = 102;
                GameRenderer.textureTable[(fIndex++)][3] = 102;
                // Slot 23 holds R.raw.signout3 here while case 3 holds R.raw.signout4; both carry
                // 188 and 64.
                GameRenderer.textureTable[fIndex][0] = R.raw.signout3;
                GameRenderer.textureTable[fIndex][2] = 188;
                GameRenderer.textureTable[(fIndex++)][3] = 64;
                GameRenderer.textureTable[fIndex][0] = R.raw.help4;
                GameRenderer.textureTable[fIndex][2] = 79;
                GameRenderer.textureTable[(fIndex++)][3] = 79;
                GameRenderer.textureTable[fIndex][0] = R.raw.badovini4;
                GameRenderer.textureTable[fIndex][2] = 32;
                GameRenderer.textureTable[(fIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.scoretable4;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.manf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.womf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guyf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.galf;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.blaf;
                GameRenderer.spriteTable[dIndex][2] = 768;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.dialogframe4;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.infoback4;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 1024;
                GameRenderer.spriteTable[dIndex][0] = R.raw.lostsign4;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.hiscore4;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // Slot 18 reuses R.raw.gamepaused3 with case 3's 512 and 256.
                GameRenderer.spriteTable[dIndex][0] = R.raw.gamepaused3;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.car4;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.cone4;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truck4;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.line4;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 2048;
                GameRenderer.spriteTable[dIndex][0] = R.raw.man4;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.wom4;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zom4;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.guy4;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gal4;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.bla4;
                GameRenderer.spriteTable[dIndex][2] = 1024;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zem4;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 1024;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 32;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gof;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.tire4;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.meh4;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fuel4;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zomd4;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.oil4;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzebra3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rzahead3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rarrows3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rslowzonea3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rspeedlimit3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rtraffichazard3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rnocctv3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rmovie3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.rpw3;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.slow4;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.fast4;
                GameRenderer.spriteTable[dIndex][2] = 64;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                // Slot 50 reuses R.raw.gplus3 with case 3's 128 and 128.
                GameRenderer.spriteTable[dIndex][0] = R.raw.gplus3;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogo4;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // Slot 52 returns to R.raw.ovr32 with 128 and 512, as in cases 0 and 1.
                GameRenderer.spriteTable[dIndex][0] = R.raw.ovr32;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.zemd4;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.carb4;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.truckg4;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.sewer4;
                GameRenderer.spriteTable[dIndex][2] = 32;
                GameRenderer.spriteTable[(dIndex++)][3] = 64;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stone4;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.stoneb4;
                GameRenderer.spriteTable[dIndex][2] = 128;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                GameRenderer.spriteTable[dIndex][0] = R.raw.slip4;
                GameRenderer.spriteTable[dIndex][2] = 256;
                GameRenderer.spriteTable[(dIndex++)][3] = 256;
                GameRenderer.spriteTable[dIndex][0] = R.raw.gor;
                GameRenderer.spriteTable[dIndex][2] = 2048;
                GameRenderer.spriteTable[(dIndex++)][3] = 512;
                GameRenderer.spriteTable[dIndex][0] = R.raw.driveelogoza4;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // Slot 62 from R.drawable, 512 and 128 here, and its write takes dIndex to 63.
                GameRenderer.spriteTable[dIndex][0] = R.drawable.alert4;
                GameRenderer.spriteTable[dIndex][2] = 512;
                GameRenderer.spriteTable[(dIndex++)][3] = 128;
                // With this break every one of the five cases leaves the counters at 2, 26 and 63,
                // so callers get the same row counts whichever layout was loaded.
                break;
        }
    }
}
