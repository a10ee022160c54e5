/*
 * Holds fixed tables of rectangles, one public static float[][][] per set of image regions, with
 * no code of its own. In each table the outer index picks an entry, the middle array lists that
 * entry's rectangles in order, and each innermost array holds four values that read as left, top,
 * right, bottom. In every row the third value is larger than the first and the fourth larger than
 * the second, and all values stay within 0 to 512, so an entry's size is right minus left by
 * bottom minus top. Neighbouring rectangles are usually 3 units apart, so a grid's step is its
 * cell size plus 3. Because the fields are static, every user of the class shares the same arrays,
 * built once when the class is initialized.
 */
package com.sytelin.game;

/**
 * Only static field initializers and no methods. The JVM builds every array during class
 * initialization, on the first active use of Resources, and callers index the arrays directly. An
 * index past an entry count throws ArrayIndexOutOfBoundsException instead of yielding a default.
 * An entry means something only through its position, so inserting or removing an entry shifts
 * every later index. Adding new entries at the end of a table leaves the existing indices
 * unchanged.
 */
public class Resources {
    /**
     * Six entries, each with one rectangle. Entry 0 covers 0..512 by 0..288, a full 512 by 288
     * region. The rest sit below it, starting at top 289, one unit under entry 0's bottom edge.
     * Entry 1 is 125 by 67 (356 - 289). Entries 2 to 4 share top 357 and bottom 393, so each is 36
     * tall, with widths 32, 54 and 68. Entry 5 reaches down to 400, which makes it 44 by 43.
     */
    public static float[][][] frames_bg00 = {
            {
                    {0.0f ,0.0f ,512.0f ,288.0f},
            },
            {
                    {0.0f ,289.0f ,125.0f ,356.0f},
            },
            {
                    {0.0f ,357.0f ,32.0f ,393.0f},
            },
            {
                    {34.0f ,357.0f ,88.0f ,393.0f},
            },
            {
                    {90.0f ,357.0f ,158.0f ,393.0f},
            },
            {
                    {163.0f ,357.0f ,207.0f ,400.0f},
            },
    };
    /**
     * Repeats the six rectangles of frames_bg00 value for value, but in a separate array. A change
     * written into one table does not show up in the other, so a change meant for both must be
     * made in both places.
     */
    public static float[][][] frames_bg01 = {
            {
                    {0.0f ,0.0f ,512.0f ,288.0f},
            },
            {
                    {0.0f ,289.0f ,125.0f ,356.0f},
            },
            {
                    {0.0f ,357.0f ,32.0f ,393.0f},
            },
            {
                    {34.0f ,357.0f ,88.0f ,393.0f},
            },
            {
                    {90.0f ,357.0f ,158.0f ,393.0f},
            },
            {
                    {163.0f ,357.0f ,207.0f ,400.0f},
            },
    };
    /**
     * One entry holding the same 0,0 to 512,288 rectangle that opens frames_bg00 and frames_bg01,
     * so 0 is the only valid index here.
     */
    public static float[][][] frames_bg_record = {
            {
                    {0.0f ,0.0f ,512.0f ,288.0f},
            },
    };
    /**
     * Twenty-six entries. Each has one rectangle except entry 5, which lists two equal 29.75 by
     * 45.25 rectangles side by side (176 to 205.75, then 208.75 to 238.5, with a 3-unit gap).
     * Entries 0 and 1 are 32.5 by 35 and stand 35.5 apart. Index order does not follow position on
     * the sheet: entry 12 sits at the corner 0,0, while entry 0 starts at 399,261.75. Entries 16
     * to 25 are ten equal 31.5 by 45.5 cells stepping 34.5 to the right along top 349. Entry 22
     * ends at x 480, and the run then wraps to top 397.5 (349 + 45.5 + 3).
     */
    public static float[][][] frames_sprites00 = {
            {
                    {399.0f ,261.75f ,431.5f ,296.75f},
            },
            {
                    {434.5f ,261.75f ,467.0f ,296.75f},
            },
            {
                    {0.0f ,349.0f ,54.5f ,385.0f},
            },
            {
                    {57.5f ,349.0f ,101.75f ,393.0f},
            },
            {
                    {104.75f ,349.0f ,173.0f ,384.75f},
            },
            {
                    {176.0f ,349.0f ,205.75f ,394.25f},
                    {208.75f ,349.0f ,238.5f ,394.25f},
            },
            {
                    {167.5f ,0.0f ,364.0f ,84.25f},
            },
            {
                    {0.0f ,87.25f ,196.5f ,171.5f},
            },
            {
                    {169.75f ,174.5f ,336.5f ,258.75f},
            },
            {
                    {339.5f ,174.5f ,506.25f ,258.75f},
            },
            {
                    {0.0f ,261.75f ,196.5f ,346.0f},
            },
            {
                    {199.5f ,261.75f ,396.0f ,346.0f},
            },
            {
                    {0.0f ,0.0f ,36.5f ,42.25f},
            },
            {
                    {199.5f ,87.25f ,366.25f ,171.5f},
            },
            {
                    {0.0f ,174.5f ,166.75f ,258.75f},
            },
            {
                    {39.5f ,0.0f ,164.5f ,67.5f},
            },
            {
                    {241.5f ,349.0f ,273.0f ,394.5f},
            },
            {
                    {276.0f ,349.0f ,307.5f ,394.5f},
            },
            {
                    {310.5f ,349.0f ,342.0f ,394.5f},
            },
            {
                    {345.0f ,349.0f ,376.5f ,394.5f},
            },
            {
                    {379.5f ,349.0f ,411.0f ,394.5f},
            },
            {
                    {414.0f ,349.0f ,445.5f ,394.5f},
            },
            {
                    {448.5f ,349.0f ,480.0f ,394.5f},
            },
            {
                    {0.0f ,397.5f ,31.5f ,443.0f},
            },
            {
                    {34.5f ,397.5f ,66.0f ,443.0f},
            },
            {
                    {69.0f ,397.5f ,100.5f ,443.0f},
            },
    };
    /**
     * Nine entries. Entries 0 and 1 each list twelve 62.75 by 79.75 cells, read left to right from
     * a grid seven cells wide that steps 65.75 across and 82.75 down. Cell n of the grid sits at
     * column n % 7 and row n / 7; cell 7, for example, is at 0,82.75. Entry 0 takes cells 0 to 11.
     * Entry 1 takes cells 12 to 23, starting at x 328.75 and ending three cells into the fourth
     * row. Entry 4 lists two 76.75 by 76.5 cells. Entries 6 to 8 are 33.75 by 34 cells stepping
     * 36.75 along top 433.75.
     */
    public static float[][][] frames_sprites01 = {
            {
                    {0.0f ,0.0f ,62.75f ,79.75f},
                    {65.75f ,0.0f ,128.5f ,79.75f},
                    {131.5f ,0.0f ,194.25f ,79.75f},
                    {197.25f ,0.0f ,260.0f ,79.75f},
                    {263.0f ,0.0f ,325.75f ,79.75f},
                    {328.75f ,0.0f ,391.5f ,79.75f},
                    {394.5f ,0.0f ,457.25f ,79.75f},
                    {0.0f ,82.75f ,62.75f ,162.5f},
                    {65.75f ,82.75f ,128.5f ,162.5f},
                    {131.5f ,82.75f ,194.25f ,162.5f},
                    {197.25f ,82.75f ,260.0f ,162.5f},
                    {263.0f ,82.75f ,325.75f ,162.5f},
            },
            {
                    {328.75f ,82.75f ,391.5f ,162.5f},
                    {394.5f ,82.75f ,457.25f ,162.5f},
                    {0.0f ,165.5f ,62.75f ,245.25f},
                    {65.75f ,165.5f ,128.5f ,245.25f},
                    {131.5f ,165.5f ,194.25f ,245.25f},
                    {197.25f ,165.5f ,260.0f ,245.25f},
                    {263.0f ,165.5f ,325.75f ,245.25f},
                    {328.75f ,165.5f ,391.5f ,245.25f},
                    {394.5f ,165.5f ,457.25f ,245.25f},
                    {0.0f ,248.25f ,62.75f ,328.0f},
                    {65.75f ,248.25f ,128.5f ,328.0f},
                    {131.5f ,248.25f ,194.25f ,328.0f},
            },
            {
                    {460.25f ,248.25f ,509.5f ,342.0f},
            },
            {
                    {0.0f ,345.0f ,288.25f ,430.75f},
            },
            {
                    {291.25f ,345.0f ,368.0f ,421.5f},
                    {371.0f ,345.0f ,447.75f ,421.5f},
            },
            {
                    {450.75f ,345.0f ,485.75f ,376.75f},
            },
            {
                    {0.0f ,433.75f ,33.75f ,467.75f},
            },
            {
                    {36.75f ,433.75f ,70.5f ,467.75f},
            },
            {
                    {73.5f ,433.75f ,107.25f ,467.75f},
            },
    };
    /**
     * Five entries. Entries 0 and 1 repeat frames_sprites01's first two entries exactly, as a
     * separate copy held in this table. Entry 2 is one 49.25 by 93.75 rectangle, the same size as
     * frames_sprites01 entry 2 but placed at 65.75,413.75. Entries 3 and 4 list four cells each
     * from the same 62.75 by 79.75 grid and continue it from the fifth row (top 331 = 4 × 82.75).
     * Entry 4's last cell wraps to top 413.75 at x 0. It ends at 62.75, and entry 2 begins one
     * 3-unit gap to its right, so the two do not overlap.
     */
    public static float[][][] frames_sprites05 = {
            {
                    {0.0f ,0.0f ,62.75f ,79.75f},
                    {65.75f ,0.0f ,128.5f ,79.75f},
                    {131.5f ,0.0f ,194.25f ,79.75f},
                    {197.25f ,0.0f ,260.0f ,79.75f},
                    {263.0f ,0.0f ,325.75f ,79.75f},
                    {328.75f ,0.0f ,391.5f ,79.75f},
                    {394.5f ,0.0f ,457.25f ,79.75f},
                    {0.0f ,82.75f ,62.75f ,162.5f},
                    {65.75f ,82.75f ,128.5f ,162.5f},
                    {131.5f ,82.75f ,194.25f ,162.5f},
                    {197.25f ,82.75f ,260.0f ,162.5f},
                    {263.0f ,82.75f ,325.75f ,162.5f},
            },
            {
                    {328.75f ,82.75f ,391.5f ,162.5f},
                    {394.5f ,82.75f ,457.25f ,162.5f},
                    {0.0f ,165.5f ,62.75f ,245.25f},
                    {65.75f ,165.5f ,128.5f ,245.25f},
                    {131.5f ,165.5f ,194.25f ,245.25f},
                    {197.25f ,165.5f ,260.0f ,245.25f},
                    {263.0f ,165.5f ,325.75f ,245.25f},
                    {328.75f ,165.5f ,391.5f ,245.25f},
                    {394.5f ,165.5f ,457.25f ,245.25f},
                    {0.0f ,248.25f ,62.75f ,328.0f},
                    {65.75f ,248.25f ,128.5f ,328.0f},
                    {131.5f ,248.25f ,194.25f ,328.0f},
            },
            {
                    {65.75f ,413.75f ,115.0f ,507.5f},
            },
            {
                    {0.0f ,331.0f ,62.75f ,410.75f},
                    {65.75f ,331.0f ,128.5f ,410.75f},
                    {131.5f ,331.0f ,194.25f ,410.75f},
                    {197.25f ,331.0f ,260.0f ,410.75f},
            },
            {
                    {263.0f ,331.0f ,325.75f ,410.75f},
                    {328.75f ,331.0f ,391.5f ,410.75f},
                    {394.5f ,331.0f ,457.25f ,410.75f},
                    {0.0f ,413.75f ,62.75f ,493.5f},
            },
    };
    /**
     * One entry with one rectangle whose corners sit on half units, from 0.5,0.5 to 246.25,288.75.
     * It spans 245.75 by 288.25, and 0 is the only valid index.
     */
    public static float[][][] frames_sprites02 = {
            {
                    {0.5f ,0.5f ,246.25f ,288.75f},
            },
    };
    /**
     * Five entries whose coordinates start half a unit in, at 0.5. Entries 0 and 1 list four cells
     * each: entry 0's cells are 81.75 by 140.25, and entry 1's are 82.25 by 140. Entry 1's last
     * two cells wrap to top 143.75. Entry 2 lists eleven 76.5 by 39.75 cells that step 79.5 across
     * and wrap twice, at tops 143.75, 286.75 and 329.5. Entry 3 lists four 57.75 by 59.75 cells.
     * Entry 4 is a single 160.75 by 131.5 rectangle.
     */
    public static float[][][] frames_sprites03 = {
            {
                    {0.5f ,0.5f ,82.25f ,140.75f},
                    {85.25f ,0.5f ,167.0f ,140.75f},
                    {170.0f ,0.5f ,251.75f ,140.75f},
                    {254.75f ,0.5f ,336.5f ,140.75f},
            },
            {
                    {339.5f ,0.5f ,421.75f ,140.5f},
                    {424.75f ,0.5f ,507.0f ,140.5f},
                    {0.5f ,143.75f ,82.75f ,283.75f},
                    {85.75f ,143.75f ,168.0f ,283.75f},
            },
            {
                    {171.0f ,143.75f ,247.5f ,183.5f},
                    {250.5f ,143.75f ,327.0f ,183.5f},
                    {330.0f ,143.75f ,406.5f ,183.5f},
                    {409.5f ,143.75f ,486.0f ,183.5f},
                    {0.5f ,286.75f ,77.0f ,326.5f},
                    {80.0f ,286.75f ,156.5f ,326.5f},
                    {159.5f ,286.75f ,236.0f ,326.5f},
                    {239.0f ,286.75f ,315.5f ,326.5f},
                    {318.5f ,286.75f ,395.0f ,326.5f},
                    {398.0f ,286.75f ,474.5f ,326.5f},
                    {0.5f ,329.5f ,77.0f ,369.25f},
            },
            {
                    {80.0f ,329.5f ,137.75f ,389.25f},
                    {140.75f ,329.5f ,198.5f ,389.25f},
                    {201.5f ,329.5f ,259.25f ,389.25f},
                    {262.25f ,329.5f ,320.0f ,389.25f},
            },
            {
                    {323.0f ,329.5f ,483.75f ,461.0f},
            },
    };
    /**
     * Twenty-one entries, each with one rectangle. Entry 0 is 38.5 by 44.25. Entries 1 to 3 are
     * 36.5 by 40.25 cells stacked down the column at left 442.25, each top 43.25 below the one
     * before (47.25, 90.5, 133.75). Entries 6 to 19 are fourteen 96.75 squares on a 99.75 step,
     * but not in sheet order: entries 6 to 9 fill a 2 by 2 block from 242.75,0, and entries 10 and
     * 11 sit lower, at top 146.25. Entry 20, listed last, is the largest (239.75 by 143.25) and
     * sits at the origin.
     */
    public static float[][][] frames_sprites04 = {
            {
                    {442.25f ,0.0f ,480.75f ,44.25f},
            },
            {
                    {442.25f ,47.25f ,478.75f ,87.5f},
            },
            {
                    {442.25f ,90.5f ,478.75f ,130.75f},
            },
            {
                    {442.25f ,133.75f ,478.75f ,174.0f},
            },
            {
                    {0.0f ,396.25f ,134.75f ,421.75f},
            },
            {
                    {0.0f ,345.75f ,181.5f ,393.25f},
            },
            {
                    {242.75f ,0.0f ,339.5f ,96.75f},
            },
            {
                    {342.5f ,0.0f ,439.25f ,96.75f},
            },
            {
                    {242.75f ,99.75f ,339.5f ,196.5f},
            },
            {
                    {342.5f ,99.75f ,439.25f ,196.5f},
            },
            {
                    {0.0f ,146.25f ,96.75f ,243.0f},
            },
            {
                    {99.75f ,146.25f ,196.5f ,243.0f},
            },
            {
                    {199.5f ,199.5f ,296.25f ,296.25f},
            },
            {
                    {299.25f ,199.5f ,396.0f ,296.25f},
            },
            {
                    {399.0f ,199.5f ,495.75f ,296.25f},
            },
            {
                    {0.0f ,246.0f ,96.75f ,342.75f},
            },
            {
                    {99.75f ,246.0f ,196.5f ,342.75f},
            },
            {
                    {199.5f ,299.25f ,296.25f ,396.0f},
            },
            {
                    {299.25f ,299.25f ,396.0f ,396.0f},
            },
            {
                    {399.0f ,299.25f ,495.75f ,396.0f},
            },
            {
                    {0.0f ,0.0f ,239.75f ,143.25f},
            },
    };
    /**
     * Ten entries, each with one rectangle. Six are 96.75 squares on the 99.75 grid, but index
     * order skips around it: entry 0 is at x 0, entry 6 at 99.75, entry 1 at 199.5, and entries 7
     * and 8 at 299.25 and 399. Entry 9 wraps to 0,99.75. The other four have their own sizes:
     * entry 2 is 256.5 by 123.75, entry 3 is 85.25 by 84.75, entry 4 is 109.5 by 90.5, and entry 5
     * is 290.75 by 137.25.
     */
    public static float[][][] frames_sprites_main = {
            {
                    {0.0f ,0.0f ,96.75f ,96.75f},
            },
            {
                    {199.5f ,0.0f ,296.25f ,96.75f},
            },
            {
                    {99.75f ,99.75f ,356.25f ,223.5f},
            },
            {
                    {359.25f ,99.75f ,444.5f ,184.5f},
            },
            {
                    {0.0f ,226.5f ,109.5f ,317.0f},
            },
            {
                    {112.5f ,226.5f ,403.25f ,363.75f},
            },
            {
                    {99.75f ,0.0f ,196.5f ,96.75f},
            },
            {
                    {299.25f ,0.0f ,396.0f ,96.75f},
            },
            {
                    {399.0f ,0.0f ,495.75f ,96.75f},
            },
            {
                    {0.0f ,99.75f ,96.75f ,196.5f},
            },
    };
    /**
     * One rectangle set 3 units in from the origin, running from 3,3 to 235.25,256, which makes it
     * 232.25 by 253.
     */
    public static float[][][] frames_egg = {
            {
                    {3.0f ,3.0f ,235.25f ,256.0f},
            },
    };
    /**
     * Eighteen entries, each with one rectangle. Entries 0 to 5 and 11 to 14 are 96.75 squares on
     * the 99.75 grid. Entries 7 and 8 are 23.25 by 47.75, and entries 9 and 10 are 27.75 by 56.5.
     * The last three use whole numbers and fall inside earlier entries. Entry 15 (316,202 to
     * 321,244, 5 by 42) lies within entry 8. Entry 16 (360,203 to 368,251) lies within entry 9.
     * Entry 17 (161 by 38) lies within entry 6, which spans 0 to 286.5 across. These containments
     * hold only for the exact values shown.
     */
    public static float[][][] frames_sprites06 = {
            {
                    {0.0f ,0.0f ,96.75f ,96.75f},
            },
            {
                    {99.75f ,0.0f ,196.5f ,96.75f},
            },
            {
                    {199.5f ,0.0f ,296.25f ,96.75f},
            },
            {
                    {299.25f ,0.0f ,396.0f ,96.75f},
            },
            {
                    {399.0f ,0.0f ,495.75f ,96.75f},
            },
            {
                    {0.0f ,99.75f ,96.75f ,196.5f},
            },
            {
                    {0.0f ,199.5f ,286.5f ,253.75f},
            },
            {
                    {289.5f ,199.5f ,312.75f ,247.25f},
            },
            {
                    {315.75f ,199.5f ,339.0f ,247.25f},
            },
            {
                    {342.0f ,199.5f ,369.75f ,256.0f},
            },
            {
                    {372.75f ,199.5f ,400.5f ,256.0f},
            },
            {
                    {99.75f ,99.75f ,196.5f ,196.5f},
            },
            {
                    {199.5f ,99.75f ,296.25f ,196.5f},
            },
            {
                    {299.25f ,99.75f ,396.0f ,196.5f},
            },
            {
                    {399.0f ,99.75f ,495.75f ,196.5f},
            },
            {
                    {316.0f ,202.0f ,321.0f ,244.0f},
            },
            {
                    {360.0f ,203.0f ,368.0f ,251.0f},
            },
            {
                    {108.0f ,213.0f ,269.0f ,251.0f},
            },
    };
    /**
     * Forty-one entries drawn from two grids. Entries 8 to 22 are fifteen 94.25 by 69.75 cells,
     * five per row, stepping 97.25 across and 72.75 down. Entry 8 + 5r + c sits at column c, row
     * r; entry 19, for example, is c 1, r 2, at 97.25,145.5. Entries 24 to 39 are 39 by 26.5 cells
     * stepping 42 along tops 218.25 and 247.75. Entries 0 to 6 reuse cells from that small grid:
     * entry 0 equals entry 28, entry 6 equals entry 27, and entries 4 and 5 are the same cell.
     * Entries 7, 23 and 40 list several rectangles and repeat the x 84, top 218.25 cell many
     * times.
     */
    public static float[][][] frames_bigote_boca = {
            {
                    {210.0f ,218.25f ,249.0f ,244.75f},
            },
            {
                    {42.0f ,247.75f ,81.0f ,274.25f},
            },
            {
                    {252.0f ,218.25f ,291.0f ,244.75f},
            },
            {
                    {420.0f ,218.25f ,459.0f ,244.75f},
            },
            {
                    {84.0f ,247.75f ,123.0f ,274.25f},
            },
            {
                    {84.0f ,247.75f ,123.0f ,274.25f},
            },
            {
                    {168.0f ,218.25f ,207.0f ,244.75f},
            },
            {
                    {0.0f ,218.25f ,39.0f ,244.75f},
                    {42.0f ,218.25f ,81.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
            },
            {
                    {0.0f ,0.0f ,94.25f ,69.75f},
            },
            {
                    {97.25f ,0.0f ,191.5f ,69.75f},
            },
            {
                    {194.5f ,0.0f ,288.75f ,69.75f},
            },
            {
                    {291.75f ,0.0f ,386.0f ,69.75f},
            },
            {
                    {389.0f ,0.0f ,483.25f ,69.75f},
            },
            {
                    {0.0f ,72.75f ,94.25f ,142.5f},
            },
            {
                    {97.25f ,72.75f ,191.5f ,142.5f},
            },
            {
                    {194.5f ,72.75f ,288.75f ,142.5f},
            },
            {
                    {291.75f ,72.75f ,386.0f ,142.5f},
            },
            {
                    {389.0f ,72.75f ,483.25f ,142.5f},
            },
            {
                    {0.0f ,145.5f ,94.25f ,215.25f},
            },
            {
                    {97.25f ,145.5f ,191.5f ,215.25f},
            },
            {
                    {194.5f ,145.5f ,288.75f ,215.25f},
            },
            {
                    {291.75f ,145.5f ,386.0f ,215.25f},
            },
            {
                    {389.0f ,145.5f ,483.25f ,215.25f},
            },
            {
                    {0.0f ,218.25f ,39.0f ,244.75f},
                    {42.0f ,218.25f ,81.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
            },
            {
                    {84.0f ,218.25f ,123.0f ,244.75f},
            },
            {
                    {84.0f ,218.25f ,123.0f ,244.75f},
            },
            {
                    {126.0f ,218.25f ,165.0f ,244.75f},
            },
            {
                    {168.0f ,218.25f ,207.0f ,244.75f},
            },
            {
                    {210.0f ,218.25f ,249.0f ,244.75f},
            },
            {
                    {252.0f ,218.25f ,291.0f ,244.75f},
            },
            {
                    {294.0f ,218.25f ,333.0f ,244.75f},
            },
            {
                    {336.0f ,218.25f ,375.0f ,244.75f},
            },
            {
                    {378.0f ,218.25f ,417.0f ,244.75f},
            },
            {
                    {420.0f ,218.25f ,459.0f ,244.75f},
            },
            {
                    {462.0f ,218.25f ,501.0f ,244.75f},
            },
            {
                    {0.0f ,247.75f ,39.0f ,274.25f},
            },
            {
                    {42.0f ,247.75f ,81.0f ,274.25f},
            },
            {
                    {84.0f ,247.75f ,123.0f ,274.25f},
            },
            {
                    {126.0f ,247.75f ,165.0f ,274.25f},
            },
            {
                    {168.0f ,247.75f ,207.0f ,274.25f},
            },
            {
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
                    {84.0f ,218.25f ,123.0f ,244.75f},
            },
    };
    /**
     * Nineteen entries. Cells in the row at top 0, and most cells in the row at 92.25, are 70.25
     * wide and step 73.25. Rows at 184.5 and 276.75 use 69-wide cells stepping 72, and all of
     * these cells are 89.25 tall. Entry 0 walks out along its row and back, ending on the
     * rectangle it starts with. Entry 7 likewise starts and ends on 439.5,92.25. Entries 14 to 17
     * reuse cells from single-rectangle entries: 14 pairs entries 1 and 2, and 15 pairs entries 8
     * and 9. Entry 16 lists entries 6, 5, 4 and 3 twice each, and entry 17 lists entries 10 to 13.
     */
    public static float[][][] frames_brazos = {
            {
                    {0.0f ,0.0f ,70.25f ,89.25f},
                    {73.25f ,0.0f ,143.5f ,89.25f},
                    {146.5f ,0.0f ,216.75f ,89.25f},
                    {219.75f ,0.0f ,290.0f ,89.25f},
                    {293.0f ,0.0f ,363.25f ,89.25f},
                    {366.25f ,0.0f ,436.5f ,89.25f},
                    {146.5f ,0.0f ,216.75f ,89.25f},
                    {439.5f ,0.0f ,509.75f ,89.25f},
                    {73.25f ,0.0f ,143.5f ,89.25f},
                    {0.0f ,0.0f ,70.25f ,89.25f},
            },
            {
                    {0.0f ,92.25f ,70.25f ,181.5f},
            },
            {
                    {73.25f ,92.25f ,143.5f ,181.5f},
            },
            {
                    {146.5f ,92.25f ,216.75f ,181.5f},
            },
            {
                    {219.75f ,92.25f ,290.0f ,181.5f},
            },
            {
                    {293.0f ,92.25f ,363.25f ,181.5f},
            },
            {
                    {366.25f ,92.25f ,436.5f ,181.5f},
            },
            {
                    {439.5f ,92.25f ,508.5f ,181.5f},
                    {0.0f ,184.5f ,69.0f ,273.75f},
                    {72.0f ,184.5f ,141.0f ,273.75f},
                    {144.0f ,184.5f ,213.0f ,273.75f},
                    {216.0f ,184.5f ,285.0f ,273.75f},
                    {288.0f ,184.5f ,357.0f ,273.75f},
                    {72.0f ,184.5f ,141.0f ,273.75f},
                    {360.0f ,184.5f ,429.0f ,273.75f},
                    {0.0f ,184.5f ,69.0f ,273.75f},
                    {439.5f ,92.25f ,508.5f ,181.5f},
            },
            {
                    {432.0f ,184.5f ,501.0f ,273.75f},
            },
            {
                    {0.0f ,276.75f ,69.0f ,366.0f},
            },
            {
                    {72.0f ,276.75f ,141.0f ,366.0f},
            },
            {
                    {144.0f ,276.75f ,213.0f ,366.0f},
            },
            {
                    {216.0f ,276.75f ,285.0f ,366.0f},
            },
            {
                    {288.0f ,276.75f ,357.0f ,366.0f},
            },
            {
                    {0.0f ,92.25f ,70.25f ,181.5f},
                    {73.25f ,92.25f ,143.5f ,181.5f},
            },
            {
                    {432.0f ,184.5f ,501.0f ,273.75f},
                    {0.0f ,276.75f ,69.0f ,366.0f},
            },
            {
                    {366.25f ,92.25f ,436.5f ,181.5f},
                    {366.25f ,92.25f ,436.5f ,181.5f},
                    {293.0f ,92.25f ,363.25f ,181.5f},
                    {293.0f ,92.25f ,363.25f ,181.5f},
                    {219.75f ,92.25f ,290.0f ,181.5f},
                    {219.75f ,92.25f ,290.0f ,181.5f},
                    {146.5f ,92.25f ,216.75f ,181.5f},
                    {146.5f ,92.25f ,216.75f ,181.5f},
            },
            {
                    {72.0f ,276.75f ,141.0f ,366.0f},
                    {144.0f ,276.75f ,213.0f ,366.0f},
                    {216.0f ,276.75f ,285.0f ,366.0f},
                    {288.0f ,276.75f ,357.0f ,366.0f},
            },
            {
                    {360.0f ,276.75f ,506.75f ,418.0f},
            },
    };
    /**
     * Three entries. Entries 0 and 1 are single 71.5 by 78 cells, 3 units apart. Entry 2 lists ten
     * taller cells, 71.25 by 108.25. Four of them sit on the top row from x 149, and six sit on
     * the next row at top 111.25 (108.25 + 3), stepping 74.25 across.
     */
    public static float[][][] frames_cuerpo_cara = {
            {
                    {0.0f ,0.0f ,71.5f ,78.0f},
            },
            {
                    {74.5f ,0.0f ,146.0f ,78.0f},
            },
            {
                    {149.0f ,0.0f ,220.25f ,108.25f},
                    {223.25f ,0.0f ,294.5f ,108.25f},
                    {297.5f ,0.0f ,368.75f ,108.25f},
                    {371.75f ,0.0f ,443.0f ,108.25f},
                    {0.0f ,111.25f ,71.25f ,219.5f},
                    {74.25f ,111.25f ,145.5f ,219.5f},
                    {148.5f ,111.25f ,219.75f ,219.5f},
                    {222.75f ,111.25f ,294.0f ,219.5f},
                    {297.0f ,111.25f ,368.25f ,219.5f},
                    {371.25f ,111.25f ,442.5f ,219.5f},
            },
    };
    /**
     * Fifty-two entries in four blocks of thirteen with the same shape. They use a grid of 60.75
     * by 44.5 cells stepping 63.75 across and 47.5 down, so row r starts at top 47.5r. In each
     * block, offset 0 is a long run of one cell ending in a different cell, and offsets 9 and 10
     * repeat offset 0 exactly. Offsets 1, 2 and 7 are one cell, offset 8 is the run's final cell,
     * and offsets 5 and 6 list three and six cells. Offsets 11 and 12 come from row 7, at top
     * 332.5. Entry index = 13 × block + offset, so block 2, offset 5 is entry 31.
     */
    public static float[][][] frames_ojos = {
            {
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {63.75f ,0.0f ,124.5f ,44.5f},
            },
            {
                    {127.5f ,0.0f ,188.25f ,44.5f},
            },
            {
                    {127.5f ,0.0f ,188.25f ,44.5f},
            },
            {
                    {191.25f ,0.0f ,252.0f ,44.5f},
            },
            {
                    {255.0f ,0.0f ,315.75f ,44.5f},
            },
            {
                    {318.75f ,0.0f ,379.5f ,44.5f},
                    {382.5f ,0.0f ,443.25f ,44.5f},
                    {446.25f ,0.0f ,507.0f ,44.5f},
            },
            {
                    {0.0f ,47.5f ,60.75f ,92.0f},
                    {63.75f ,47.5f ,124.5f ,92.0f},
                    {127.5f ,47.5f ,188.25f ,92.0f},
                    {191.25f ,47.5f ,252.0f ,92.0f},
                    {255.0f ,47.5f ,315.75f ,92.0f},
                    {318.75f ,47.5f ,379.5f ,92.0f},
            },
            {
                    {127.5f ,0.0f ,188.25f ,44.5f},
            },
            {
                    {63.75f ,0.0f ,124.5f ,44.5f},
            },
            {
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {63.75f ,0.0f ,124.5f ,44.5f},
            },
            {
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {0.0f ,0.0f ,60.75f ,44.5f},
                    {63.75f ,0.0f ,124.5f ,44.5f},
            },
            {
                    {0.0f ,332.5f ,60.75f ,377.0f},
            },
            {
                    {255.0f ,332.5f ,315.75f ,377.0f},
            },
            {
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {446.25f ,47.5f ,507.0f ,92.0f},
            },
            {
                    {0.0f ,95.0f ,60.75f ,139.5f},
            },
            {
                    {0.0f ,95.0f ,60.75f ,139.5f},
            },
            {
                    {63.75f ,95.0f ,124.5f ,139.5f},
            },
            {
                    {127.5f ,95.0f ,188.25f ,139.5f},
            },
            {
                    {191.25f ,95.0f ,252.0f ,139.5f},
                    {255.0f ,95.0f ,315.75f ,139.5f},
                    {318.75f ,95.0f ,379.5f ,139.5f},
            },
            {
                    {382.5f ,95.0f ,443.25f ,139.5f},
                    {446.25f ,95.0f ,507.0f ,139.5f},
                    {0.0f ,142.5f ,60.75f ,187.0f},
                    {63.75f ,142.5f ,124.5f ,187.0f},
                    {127.5f ,142.5f ,188.25f ,187.0f},
                    {191.25f ,142.5f ,252.0f ,187.0f},
            },
            {
                    {0.0f ,95.0f ,60.75f ,139.5f},
            },
            {
                    {446.25f ,47.5f ,507.0f ,92.0f},
            },
            {
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {446.25f ,47.5f ,507.0f ,92.0f},
            },
            {
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {382.5f ,47.5f ,443.25f ,92.0f},
                    {446.25f ,47.5f ,507.0f ,92.0f},
            },
            {
                    {63.75f ,332.5f ,124.5f ,377.0f},
            },
            {
                    {318.75f ,332.5f ,379.5f ,377.0f},
            },
            {
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {318.75f ,142.5f ,379.5f ,187.0f},
            },
            {
                    {382.5f ,142.5f ,443.25f ,187.0f},
            },
            {
                    {382.5f ,142.5f ,443.25f ,187.0f},
            },
            {
                    {446.25f ,142.5f ,507.0f ,187.0f},
            },
            {
                    {0.0f ,190.0f ,60.75f ,234.5f},
            },
            {
                    {63.75f ,190.0f ,124.5f ,234.5f},
                    {127.5f ,190.0f ,188.25f ,234.5f},
                    {191.25f ,190.0f ,252.0f ,234.5f},
            },
            {
                    {255.0f ,190.0f ,315.75f ,234.5f},
                    {318.75f ,190.0f ,379.5f ,234.5f},
                    {382.5f ,190.0f ,443.25f ,234.5f},
                    {446.25f ,190.0f ,507.0f ,234.5f},
                    {0.0f ,237.5f ,60.75f ,282.0f},
                    {63.75f ,237.5f ,124.5f ,282.0f},
            },
            {
                    {382.5f ,142.5f ,443.25f ,187.0f},
            },
            {
                    {318.75f ,142.5f ,379.5f ,187.0f},
            },
            {
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {318.75f ,142.5f ,379.5f ,187.0f},
            },
            {
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {255.0f ,142.5f ,315.75f ,187.0f},
                    {318.75f ,142.5f ,379.5f ,187.0f},
            },
            {
                    {127.5f ,332.5f ,188.25f ,377.0f},
            },
            {
                    {382.5f ,332.5f ,443.25f ,377.0f},
            },
            {
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {191.25f ,237.5f ,252.0f ,282.0f},
            },
            {
                    {255.0f ,237.5f ,315.75f ,282.0f},
            },
            {
                    {255.0f ,237.5f ,315.75f ,282.0f},
            },
            {
                    {318.75f ,237.5f ,379.5f ,282.0f},
            },
            {
                    {382.5f ,237.5f ,443.25f ,282.0f},
            },
            {
                    {446.25f ,237.5f ,507.0f ,282.0f},
                    {0.0f ,285.0f ,60.75f ,329.5f},
                    {63.75f ,285.0f ,124.5f ,329.5f},
            },
            {
                    {127.5f ,285.0f ,188.25f ,329.5f},
                    {191.25f ,285.0f ,252.0f ,329.5f},
                    {255.0f ,285.0f ,315.75f ,329.5f},
                    {318.75f ,285.0f ,379.5f ,329.5f},
                    {382.5f ,285.0f ,443.25f ,329.5f},
                    {446.25f ,285.0f ,507.0f ,329.5f},
            },
            {
                    {255.0f ,237.5f ,315.75f ,282.0f},
            },
            {
                    {191.25f ,237.5f ,252.0f ,282.0f},
            },
            {
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {191.25f ,237.5f ,252.0f ,282.0f},
            },
            {
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {127.5f ,237.5f ,188.25f ,282.0f},
                    {191.25f ,237.5f ,252.0f ,282.0f},
            },
            {
                    {191.25f ,332.5f ,252.0f ,377.0f},
            },
            {
                    {446.25f ,332.5f ,507.0f ,377.0f},
            },
    };
    /**
     * Fourteen entries, each a single 104 by 108 cell. They sit on a grid four columns wide that
     * steps 107 across and 111 down, in reading order. Entry i sits at column i % 4 and row i / 4,
     * so entry 9 is at column 1, row 2, which is 107,222. The last row holds only entries 12 and
     * 13.
     */
    public static float[][][] frames_peluca = {
            {
                    {0.0f ,0.0f ,104.0f ,108.0f},
            },
            {
                    {107.0f ,0.0f ,211.0f ,108.0f},
            },
            {
                    {214.0f ,0.0f ,318.0f ,108.0f},
            },
            {
                    {321.0f ,0.0f ,425.0f ,108.0f},
            },
            {
                    {0.0f ,111.0f ,104.0f ,219.0f},
            },
            {
                    {107.0f ,111.0f ,211.0f ,219.0f},
            },
            {
                    {214.0f ,111.0f ,318.0f ,219.0f},
            },
            {
                    {321.0f ,111.0f ,425.0f ,219.0f},
            },
            {
                    {0.0f ,222.0f ,104.0f ,330.0f},
            },
            {
                    {107.0f ,222.0f ,211.0f ,330.0f},
            },
            {
                    {214.0f ,222.0f ,318.0f ,330.0f},
            },
            {
                    {321.0f ,222.0f ,425.0f ,330.0f},
            },
            {
                    {0.0f ,333.0f ,104.0f ,441.0f},
            },
            {
                    {107.0f ,333.0f ,211.0f ,441.0f},
            },
    };
    /**
     * Nine entries, each with one rectangle. Entry 0 spans 512 by 288.5, half a unit taller than
     * the 512 by 288 rectangles in frames_bg00 and frames_bg_record. Entries 1 to 4 are 96.75
     * squares along top 291.5 (288.5 + 3). Entries 5 to 7 are 46.5 by 55.25; entries 5 and 6 share
     * top 291.5, and entry 7 wraps to top 391.25. Entry 8 is a wide 369.5 by 53 strip starting at
     * 49.5,391.25, one gap to the right of entry 7.
     */
    public static float[][][] frames_gs_logo = {
            {
                    {0.0f ,0.0f ,512.0f ,288.5f},
            },
            {
                    {0.0f ,291.5f ,96.75f ,388.25f},
            },
            {
                    {99.75f ,291.5f ,196.5f ,388.25f},
            },
            {
                    {199.5f ,291.5f ,296.25f ,388.25f},
            },
            {
                    {299.25f ,291.5f ,396.0f ,388.25f},
            },
            {
                    {399.0f ,291.5f ,445.5f ,346.75f},
            },
            {
                    {448.5f ,291.5f ,495.0f ,346.75f},
            },
            {
                    {0.0f ,391.25f ,46.5f ,446.5f},
            },
            {
                    {49.5f ,391.25f ,419.0f ,444.25f},
            },
    };
}
