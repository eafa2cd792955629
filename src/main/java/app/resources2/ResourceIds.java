/*
 * Stores fixed tables of int ids as public static arrays, plus int fields that each record one
 * zero-based slot inside one specific array. A caller reads an id by pairing an array with an
 * index field whose name begins with that array's name:
 * ATTRS_7F040446_TO_7F04044E[ATTRS_7F040446_TO_7F04044E_INDEX_1] yields 2130969678. All values are
 * set by the single static initializer when the class is first initialized. Index fields are
 * assigned before the arrays, and no assignment reads another field, so their relative order
 * creates no dependency. The class is abstract and has no instance members or methods, so it is
 * used only through its static fields.
 */
package app.resources2;

// Attribute id arrays and the positions of single attributes within them.
public abstract class ResourceIds {
    /**
     * The index fields are declared final with no initializer, so each must be assigned exactly
     * once in the static block below; deleting or duplicating an assignment there is a compile
     * error. Because the value comes from the static block rather than from a constant expression,
     * these are not compile-time constants. They cannot label a switch case, and other classes
     * read them at run time instead of copying the number in. Reading any one of them also
     * triggers initialization of the whole class, arrays included. Here, slot 3 of the 24-entry
     * ATTRS_0101011F_TO_7F040452 holds 2130968666.
     */
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_3;
    /**
     * The fields for one array are not grouped together in this list; those for
     * ATTRS_01010034_TO_7F040504 are spread throughout it, so search by name prefix. That array
     * has 42 entries, at positions 0 to 41. Position 25 holds 2130968825, the first value of the
     * fourth printed row of its initializer.
     */
    public static final int ATTRS_01010034_TO_7F040504_INDEX_25;
    /**
     * ATTRS_0101000E_TO_7F04056B has 17 entries, and position 6 holds 2130969101. An index field
     * only means something together with the array it is named for. The same number 6 applied to
     * ATTRS_010100D4_TO_7F040535 reaches 2130968666, a different id.
     */
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_6;
    /**
     * In the 22-entry ATTRS_010100D4_TO_7F040535, position 7 holds 2130968667, directly after
     * 2130968666 at position 6. Index fields in this class name positions 0 through 16 and 19
     * through 21 of that array.
     */
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_7;
    /**
     * ATTRS_7F040027_TO_7F04036A has 16 entries, so valid positions run from 0 to 15, and position
     * 13 holds 2130969255. The same id also sits at position 9 of ATTRS_010101B7_TO_7F0402A7. One
     * id can therefore occupy different positions in different arrays, and a position never
     * identifies an id on its own.
     */
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_13;
    /**
     * ATTRS_0101011F_TO_7F04044E_OF_10 and ATTRS_0101011F_TO_7F04044E_OF_8 share the same first
     * id, 16843039, but part ways at position 1. This field's position 1 gives 2130968613 in the
     * ten-entry array, while position 1 of the eight-entry array is 16843040. Mixing index fields
     * between the two reads the wrong id.
     */
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_1;
    /**
     * ATTRS_01010095_TO_7F0404FF has 16 entries. Position 6 holds 16843105, the first of four
     * consecutive ids, 16843105 to 16843108, at positions 6 to 9.
     */
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_6;
    /**
     * ATTRS_0101000E_TO_7F04049E is the longest array that has index fields here, at 74 entries,
     * positions 0 to 73. Position 42 holds 2130969077. It is the second value of the sixth printed
     * row, which covers positions 41 to 48.
     */
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_42;
    /**
     * Position 4 of ATTRS_0101011F_TO_7F040452 holds 2130968691, which also sits at position 4 of
     * ATTRS_0101011F_TO_7F04044E_OF_8. The two arrays agree on their first five entries and differ
     * from position 5 on, where this one has 2130968692 and the other has 2130968951.
     */
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_4;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_26;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_7;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_8;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_14;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_2;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_7;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_43;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_5;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_27;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_8;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_9;
    /**
     * ATTRS_7F0400A6_TO_7F04056D holds only 2130968742 and 2130969965, so 0 and 1 are its only
     * valid positions. Both ids also occur in ATTRS_01010107_TO_7F04056D, at positions 5 and 10.
     * This field's 0 must not be applied to that longer array.
     */
    public static final int ATTRS_7F0400A6_TO_7F04056D_INDEX_0;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_15;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_3;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_8;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_44;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_6;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_28;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_9;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_10;
    public static final int ATTRS_7F0400A6_TO_7F04056D_INDEX_1;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_4;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_9;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_45;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_7;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_29;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_10;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_11;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_5;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_10;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_46;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_8;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_30;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_11;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_12;
    /**
     * ATTRS_7F040446_TO_7F04044E is the pair 2130969670, 2130969678, and position 0 gives
     * 2130969670. The same pair closes several longer arrays at other slots, for example positions
     * 8 and 9 of ATTRS_0101011F_TO_7F04044E_OF_10 and positions 3 and 4 of
     * ATTRS_01010140_TO_7F04044E.
     */
    public static final int ATTRS_7F040446_TO_7F04044E_INDEX_0;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_6;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_12;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_47;
    /**
     * ATTRS_7F040046_TO_7F040571 has 27 entries, and index fields cover every position from 0 to
     * 26. Position 0 holds 2130968646.
     */
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_0;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_9;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_31;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_12;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_13;
    public static final int ATTRS_7F040446_TO_7F04044E_INDEX_1;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_7;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_14;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_48;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_1;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_10;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_32;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_15;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_14;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_8;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_49;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_2;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_11;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_33;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_16;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_15;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_9;
    /**
     * ATTRS_7F0404FA holds the single id 2130969850, so 0 is its only valid position. Any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_7F0404FA_INDEX_0;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_50;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_3;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_12;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_34;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_16;
    /**
     * ATTRS_010104B6_TO_7F040311 and ATTRS_01010034_TO_7F040311 each hold three ids. They agree at
     * positions 1 and 2, holding 16844159 and 2130969361, but differ at position 0: 16843958 here
     * versus 16842804 there.
     */
    public static final int ATTRS_010104B6_TO_7F040311_INDEX_0;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_51;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_4;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_13;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_35;
    /**
     * ATTRS_7F040071 holds just 2130968689. That id is also position 0 of
     * ATTRS_7F040071_TO_7F040072, so both arrays give the same value for index 0, while only the
     * two-entry array accepts index 1.
     */
    public static final int ATTRS_7F040071_INDEX_0;
    /**
     * Position 19 of ATTRS_010100D4_TO_7F040535 holds 2130969743 and position 20 holds 2130969744.
     * Position 21, the last, holds 2130969909.
     */
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_19;
    public static final int ATTRS_010104B6_TO_7F040311_INDEX_1;
    /**
     * Position 0 of ATTRS_0101000E_TO_7F04049E holds 16842766. The same id is also the first entry
     * of ATTRS_0101000E_TO_7F04056B, ATTRS_0101000E_TO_7F040468, ATTRS_0101000E_TO_010101E0 and
     * ATTRS_0101000E_TO_7F04054C.
     */
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_0;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_52;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_5;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_14;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_36;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_20;
    public static final int ATTRS_010104B6_TO_7F040311_INDEX_2;
    /**
     * ATTRS_7F04034B holds only 2130969419. The same id is position 1 of
     * ATTRS_7F0400F6_TO_7F040443, so ATTRS_7F04034B_INDEX_0 gives that id only when used with the
     * one-entry array.
     */
    public static final int ATTRS_7F04034B_INDEX_0;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_1;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_53;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_6;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_15;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_37;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_21;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_2;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_54;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_7;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_16;
    /**
     * Position 39 of the 42-entry ATTRS_01010034_TO_7F040504 holds 2130969691. Positions 40 and 41
     * follow with 2130969845 and 2130969860, the end of the array.
     */
    public static final int ATTRS_01010034_TO_7F040504_INDEX_39;
    public static final int ATTRS_01010034_TO_7F040311_INDEX_0;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_3;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_55;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_8;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_17;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_40;
    /**
     * ATTRS_0101000E_TO_7F040468 has four entries, and index fields name all four positions.
     * Position 0 holds 16842766 and position 3 holds 2130969704.
     */
    public static final int ATTRS_0101000E_TO_7F040468_INDEX_0;
    public static final int ATTRS_01010034_TO_7F040311_INDEX_1;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_4;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_56;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_9;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_18;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_41;
    /**
     * ATTRS_01010109_TO_7F04024A has three entries, 16843017, 16843264 and 2130969162. There is
     * one index field for each of positions 0, 1 and 2.
     */
    public static final int ATTRS_01010109_TO_7F04024A_INDEX_0;
    public static final int ATTRS_0101000E_TO_7F040468_INDEX_1;
    public static final int ATTRS_01010034_TO_7F040311_INDEX_2;
    /**
     * ATTRS_010100C4_TO_7F040479 has 12 entries, yet this is the only index field for it in the
     * class. Position 0 holds 16842948, the id that ATTRS_010100C4 holds alone.
     */
    public static final int ATTRS_010100C4_TO_7F040479_INDEX_0;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_5;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_57;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_10;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_19;
    public static final int ATTRS_01010109_TO_7F04024A_INDEX_1;
    public static final int ATTRS_0101000E_TO_7F040468_INDEX_2;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_6;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_58;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_11;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_20;
    public static final int ATTRS_01010109_TO_7F04024A_INDEX_2;
    public static final int ATTRS_0101000E_TO_7F040468_INDEX_3;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_7;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_59;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_12;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_21;
    /**
     * ATTRS_7F04027E_TO_7F040281 holds 2130969214, 2130969216 and 2130969217 with 2130969215
     * skipped. A position therefore cannot be computed by subtracting the first id: 2130969216
     * minus 2130969214 is 2, but that id sits at position 1.
     */
    public static final int ATTRS_7F04027E_TO_7F040281_INDEX_0;
    /**
     * ATTRS_7F040326_TO_7F040527 has five entries, 2130969382, 2130969384, 2130969534, 2130969752
     * and 2130969895, and fields name positions 0 to 4.
     */
    public static final int ATTRS_7F040326_TO_7F040527_INDEX_0;
    public static final int ATTRS_7F040078_INDEX_0;
    /**
     * ATTRS_7F0404A5_TO_7F0404C1 has 27 entries, and fields name every position from 0 to 26. From
     * position 0 to 21 the ids rise by one, so there the position equals the id minus 2130969765;
     * for example 2130969786 is at 21. After that, 2130969787 and 2130969790 do not appear, and
     * the subtraction no longer matches.
     */
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_0;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_8;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_60;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_13;
    /**
     * Position 23 is the last of the 24 entries in ATTRS_0101011F_TO_7F040452 and holds
     * 2130969682.
     */
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_23;
    public static final int ATTRS_7F04027E_TO_7F040281_INDEX_1;
    /**
     * ATTRS_0101020D_TO_7F04058C has 11 entries. Position 1 holds 2130968666, and positions 2 to 5
     * hold the consecutive ids 2130968992 to 2130968995.
     */
    public static final int ATTRS_0101020D_TO_7F04058C_INDEX_1;
    public static final int ATTRS_7F040326_TO_7F040527_INDEX_1;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_1;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_9;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_61;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_14;
    public static final int ATTRS_7F04027E_TO_7F040281_INDEX_2;
    public static final int ATTRS_0101020D_TO_7F04058C_INDEX_2;
    public static final int ATTRS_7F040326_TO_7F040527_INDEX_2;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_2;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_10;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_64;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_15;
    public static final int ATTRS_0101020D_TO_7F04058C_INDEX_3;
    public static final int ATTRS_7F040326_TO_7F040527_INDEX_3;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_3;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_11;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_65;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_16;
    /**
     * ATTRS_7F0400F5_TO_7F0400F8 holds two ids, 2130968821 and 2130968824, at positions 0 and 1.
     */
    public static final int ATTRS_7F0400F5_TO_7F0400F8_INDEX_0;
    public static final int ATTRS_0101020D_TO_7F04058C_INDEX_4;
    public static final int ATTRS_7F040326_TO_7F040527_INDEX_4;
    /**
     * ATTRS_7F040178_TO_7F040182 has ten entries, and 2130968957 is skipped between positions 4
     * and 5. Position 5 therefore holds 2130968958, not 2130968957, and the last position, 9,
     * holds 2130968962.
     */
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_0;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_4;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_12;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_66;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_17;
    public static final int ATTRS_7F0400F5_TO_7F0400F8_INDEX_1;
    public static final int ATTRS_0101020D_TO_7F04058C_INDEX_5;
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_1;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_5;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_13;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_67;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_18;
    /**
     * ATTRS_7F0400B7_TO_7F0400C1 holds the 11 consecutive ids 2130968759 to 2130968769. Only
     * position 0, holding 2130968759, has a named field.
     */
    public static final int ATTRS_7F0400B7_TO_7F0400C1_INDEX_0;
    public static final int ATTRS_0101020D_TO_7F04058C_INDEX_7;
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_2;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_6;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_14;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_68;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_19;
    /**
     * ATTRS_7F0400F6_TO_7F040443 holds 2130968822, 2130969419 and 2130969667 at positions 0, 1 and
     * 2.
     */
    public static final int ATTRS_7F0400F6_TO_7F040443_INDEX_0;
    public static final int ATTRS_0101020D_TO_7F04058C_INDEX_8;
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_3;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_7;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_15;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_69;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_20;
    public static final int ATTRS_7F0400F6_TO_7F040443_INDEX_1;
    public static final int ATTRS_0101020D_TO_7F04058C_INDEX_9;
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_4;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_8;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_16;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_70;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_21;
    /**
     * Position 0 of ATTRS_01010034_TO_7F040504 holds 16842804. The same id starts
     * ATTRS_01010034_TO_01010393, ATTRS_01010034_TO_7F0404FF, ATTRS_01010034_TO_7F040311,
     * ATTRS_01010034_TO_7F0401E5 and the other arrays whose names begin with ATTRS_01010034.
     */
    public static final int ATTRS_01010034_TO_7F040504_INDEX_0;
    public static final int ATTRS_7F0400F6_TO_7F040443_INDEX_2;
    public static final int ATTRS_0101020D_TO_7F04058C_INDEX_10;
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_5;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_9;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_17;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_71;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_22;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_1;
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_6;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_10;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_18;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_72;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_23;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_2;
    /**
     * Position 0 of ATTRS_010101B7_TO_7F0402A7 holds 16843191. Its positions 0 to 3, holding
     * 16843191 to 16843194, repeat positions 1 to 4 of ATTRS_010100D4_TO_7F040535, so the same id
     * shifts by one slot between the two arrays.
     */
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_0;
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_7;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_11;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_19;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_73;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_24;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_3;
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_1;
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_8;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_12;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_20;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_25;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_4;
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_2;
    public static final int ATTRS_7F040178_TO_7F040182_INDEX_9;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_13;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_21;
    /**
     * ATTRS_01010034_TO_7F0401E5 holds 16842804, 2130969060 and 2130969061, and its three index
     * fields cover every entry.
     */
    public static final int ATTRS_01010034_TO_7F0401E5_INDEX_0;
    public static final int ATTRS_7F040046_TO_7F040571_INDEX_26;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_5;
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_3;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_14;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_22;
    public static final int ATTRS_01010034_TO_7F0401E5_INDEX_1;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_6;
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_4;
    /**
     * ATTRS_01010155_TO_7F040446 has five entries, 16843093, 16843097, 16843173, 2130969387 and
     * 2130969670, and fields name positions 0 to 4.
     */
    public static final int ATTRS_01010155_TO_7F040446_INDEX_0;
    /**
     * ATTRS_7F040160_TO_7F040490 has 11 entries. Position 0 holds 2130968928, and the first seven
     * entries are the consecutive ids 2130968928 to 2130968934.
     */
    public static final int ATTRS_7F040160_TO_7F040490_INDEX_0;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_15;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_23;
    public static final int ATTRS_01010034_TO_7F0401E5_INDEX_2;
    /**
     * ATTRS_01010139_TO_7F04054D has ten entries, and fields here name positions 1 to 9. Position
     * 1 holds 2130969178 and position 9 holds 2130969933.
     */
    public static final int ATTRS_01010139_TO_7F04054D_INDEX_1;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_7;
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_5;
    public static final int ATTRS_01010155_TO_7F040446_INDEX_1;
    public static final int ATTRS_7F040160_TO_7F040490_INDEX_1;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_16;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_24;
    public static final int ATTRS_01010139_TO_7F04054D_INDEX_2;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_8;
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_6;
    public static final int ATTRS_01010155_TO_7F040446_INDEX_2;
    public static final int ATTRS_7F040160_TO_7F040490_INDEX_2;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_17;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_25;
    public static final int ATTRS_01010139_TO_7F04054D_INDEX_3;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_9;
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_7;
    public static final int ATTRS_01010155_TO_7F040446_INDEX_3;
    public static final int ATTRS_7F040160_TO_7F040490_INDEX_3;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_18;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_26;
    /**
     * ATTRS_010100D4_TO_7F04048D has nine entries, and a field names each of them, from position 0
     * (16842964) to position 8 (2130969741).
     */
    public static final int ATTRS_010100D4_TO_7F04048D_INDEX_0;
    public static final int ATTRS_01010139_TO_7F04054D_INDEX_4;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_10;
    /**
     * ATTRS_01010220_TO_7F040465 has seven entries. Position 0 holds 16843296 and position 6 holds
     * 2130969701.
     */
    public static final int ATTRS_01010220_TO_7F040465_INDEX_0;
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_8;
    public static final int ATTRS_01010155_TO_7F040446_INDEX_4;
    public static final int ATTRS_7F040160_TO_7F040490_INDEX_4;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_19;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_27;
    public static final int ATTRS_010100D4_TO_7F04048D_INDEX_1;
    public static final int ATTRS_01010139_TO_7F04054D_INDEX_5;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_11;
    public static final int ATTRS_01010220_TO_7F040465_INDEX_1;
    public static final int ATTRS_010101B7_TO_7F0402A7_INDEX_9;
    public static final int ATTRS_7F040160_TO_7F040490_INDEX_5;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_20;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_28;
    public static final int ATTRS_010100D4_TO_7F04048D_INDEX_2;
    public static final int ATTRS_01010139_TO_7F04054D_INDEX_6;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_12;
    public static final int ATTRS_01010220_TO_7F040465_INDEX_2;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_0;
    public static final int ATTRS_7F040160_TO_7F040490_INDEX_6;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_21;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_29;
    public static final int ATTRS_010100D4_TO_7F04048D_INDEX_3;
    public static final int ATTRS_01010139_TO_7F04054D_INDEX_7;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_13;
    public static final int ATTRS_01010220_TO_7F040465_INDEX_3;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_1;
    /**
     * Position 9 of ATTRS_7F040160_TO_7F040490 holds 2130969743. Position 10, the last, holds
     * 2130969744.
     */
    public static final int ATTRS_7F040160_TO_7F040490_INDEX_9;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_22;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_30;
    public static final int ATTRS_010100D4_TO_7F04048D_INDEX_4;
    public static final int ATTRS_01010139_TO_7F04054D_INDEX_8;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_14;
    public static final int ATTRS_01010220_TO_7F040465_INDEX_4;
    /**
     * ATTRS_01010107_TO_7F04056D has 11 entries and starts with 16843015. That is also the first
     * id of the four-entry ATTRS_01010107_TO_7F0400A7, and the two arrays share 2130968732 at
     * position 1 as well.
     */
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_0;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_2;
    public static final int ATTRS_7F040160_TO_7F040490_INDEX_10;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_23;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_31;
    public static final int ATTRS_010100D4_TO_7F04048D_INDEX_5;
    public static final int ATTRS_01010139_TO_7F04054D_INDEX_9;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_15;
    public static final int ATTRS_01010220_TO_7F040465_INDEX_5;
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_1;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_3;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_24;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_32;
    public static final int ATTRS_010100D4_TO_7F04048D_INDEX_6;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_16;
    /**
     * ATTRS_7F040071_TO_7F040072 holds 2130968689 and 2130968690 at positions 0 and 1.
     */
    public static final int ATTRS_7F040071_TO_7F040072_INDEX_0;
    public static final int ATTRS_01010220_TO_7F040465_INDEX_6;
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_2;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_4;
    /**
     * Position 2 of the eight-entry ATTRS_0101011F_TO_7F04044E_OF_8 holds 16843840. Fields for
     * that array name positions 2 to 6.
     */
    public static final int ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_2;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_25;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_33;
    public static final int ATTRS_010100D4_TO_7F04048D_INDEX_7;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_17;
    public static final int ATTRS_7F040071_TO_7F040072_INDEX_1;
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_3;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_5;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_3;
    public static final int ATTRS_7F0404A5_TO_7F0404C1_INDEX_26;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_34;
    public static final int ATTRS_010100D4_TO_7F04048D_INDEX_8;
    /**
     * ATTRS_01010140_TO_7F04044E has five entries. Fields name positions 0 to 2, and position 0
     * holds 16843072.
     */
    public static final int ATTRS_01010140_TO_7F04044E_INDEX_0;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_18;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_0;
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_4;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_6;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_4;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_35;
    public static final int ATTRS_01010140_TO_7F04044E_INDEX_1;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_19;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_0;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_1;
    /**
     * Position 6 of ATTRS_01010107_TO_7F04056D holds 2130968770.
     */
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_6;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_7;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_5;
    /**
     * Position 0 of ATTRS_01010095_TO_7F0404FF holds 16842901. Its last two entries, 2130969799
     * and 2130969855 at positions 14 and 15, also close ATTRS_01010034_TO_7F0404FF.
     */
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_0;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_36;
    public static final int ATTRS_01010140_TO_7F04044E_INDEX_2;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_20;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_1;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_2;
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_7;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_8;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_6;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_1;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_37;
    /**
     * ATTRS_7F040308_TO_7F04030A holds the three consecutive ids 2130969352 to 2130969354, so in
     * this array the position equals the id minus 2130969352.
     */
    public static final int ATTRS_7F040308_TO_7F04030A_INDEX_0;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_21;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_2;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_3;
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_8;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_9;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_2;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_38;
    public static final int ATTRS_7F040308_TO_7F04030A_INDEX_1;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_0;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_22;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_3;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_4;
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_9;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_10;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_3;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_39;
    public static final int ATTRS_7F040308_TO_7F04030A_INDEX_2;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_1;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_23;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_4;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_5;
    public static final int ATTRS_01010107_TO_7F04056D_INDEX_10;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_11;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_4;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_40;
    public static final int ATTRS_0101011F_TO_7F040452_INDEX_2;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_24;
    public static final int ATTRS_0101000E_TO_7F04056B_INDEX_5;
    public static final int ATTRS_010100D4_TO_7F040535_INDEX_6;
    public static final int ATTRS_7F040027_TO_7F04036A_INDEX_12;
    public static final int ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_0;
    public static final int ATTRS_01010095_TO_7F0404FF_INDEX_5;
    public static final int ATTRS_0101000E_TO_7F04049E_INDEX_41;
    /**
     * Each array field is final, which fixes only the reference. Its elements can still be
     * overwritten, and because every reader shares the one array object, such a write is seen
     * everywhere. ATTRS_7F040051_TO_7F040534_OF_29 holds 29 ids. ATTRS_7F040051_TO_7F040534_OF_6
     * shares five of its six values with it but also has 2130968832, which the longer array lacks.
     */
    public static final int[] ATTRS_7F040051_TO_7F040534_OF_29;
    /**
     * ATTRS_010100B3 holds only 16842931. That id is also the first entry of
     * ATTRS_010100B3_TO_7F040300, ATTRS_010100B3_TO_01010181 and ATTRS_010100B3_TO_7F04053E.
     */
    public static final int[] ATTRS_010100B3;
    public static final int[] ATTRS_0101013F;
    /**
     * NO_ATTRS has length 0, so a loop over it does nothing and any index throws
     * ArrayIndexOutOfBoundsException. It is a different object from NO_ATTRS_ALT: the two compare
     * unequal with == even though Arrays.equals reports them equal.
     */
    public static final int[] NO_ATTRS;
    public static final int[] ATTRS_7F040051_TO_7F040534_OF_6;
    public static final int[] ATTRS_7F0401F3_TO_7F040283;
    public static final int[] ATTRS_010100F2_TO_7F040466;
    /**
     * ATTRS_0101011C_TO_0101030D and ATTRS_0101011C_TO_0101030D_ALT are built from the same six
     * ids in the same order, but they are two separate arrays. Changing an element of one leaves
     * the other unchanged.
     */
    public static final int[] ATTRS_0101011C_TO_0101030D;
    public static final int[] ATTRS_010100D0_TO_01010199;
    public static final int[] ATTRS_01010199_TO_0101044B;
    public static final int[] ATTRS_010100D4_TO_7F04048D;
    public static final int[] ATTRS_7F040484_TO_7F04048A;
    public static final int[] ATTRS_7F040308_TO_7F04030A;
    public static final int[] NO_ATTRS_ALT;
    public static final int[] ATTRS_01010119_TO_7F040524;
    public static final int[] ATTRS_01010142_TO_7F04051F;
    public static final int[] ATTRS_01010034_TO_01010393;
    public static final int[] ATTRS_01010034_TO_7F0404FF;
    /**
     * ATTRS_01010057_TO_7F040589 holds 127 ids, and no index field names a position in it.
     */
    public static final int[] ATTRS_01010057_TO_7F040589;
    public static final int[] ATTRS_7F040046_TO_7F040571;
    public static final int[] ATTRS_01010139_TO_7F04054D;
    public static final int[] ATTRS_7F040029_TO_7F04041C;
    public static final int[] ATTRS_01010140_TO_7F04044E;
    public static final int[] ATTRS_0101011F_TO_7F040452;
    public static final int[] ATTRS_7F040033;
    public static final int[] ATTRS_7F040407_TO_7F040451;
    public static final int[] ATTRS_0101013F_TO_7F040166;
    public static final int[] ATTRS_7F0400B7_TO_7F0400C1;
    public static final int[] ATTRS_01010108_TO_7F0400C6;
    public static final int[] ATTRS_01010034_TO_7F040504;
    public static final int[] ATTRS_7F0400C9_TO_7F040468;
    public static final int[] ATTRS_7F04027E_TO_7F040281;
    public static final int[] ATTRS_7F0400F5_TO_7F0400F8;
    public static final int[] ATTRS_7F0400F6_TO_7F040443;
    public static final int[] ATTRS_7F040104_TO_7F040536;
    public static final int[] ATTRS_7F0402C2_TO_7F0402C3;
    public static final int[] ATTRS_010101A5_TO_7F0402AE;
    public static final int[] ATTRS_01010107_TO_7F0400A7;
    /**
     * ATTRS_010100C4_TO_7F040577, ATTRS_010100C4_TO_7F04030C and ATTRS_010100C4_TO_7F040554 are
     * long tables with large shared runs, but they are not interchangeable. For example,
     * 2130969302 appears in the first two and not in the third.
     */
    public static final int[] ATTRS_010100C4_TO_7F040577;
    public static final int[] ATTRS_010100C4_TO_7F04030C;
    public static final int[] ATTRS_7F040158_TO_7F0403F0;
    public static final int[] ATTRS_010100C4_TO_7F040554;
    public static final int[] ATTRS_7F0402AD_TO_7F04048C;
    public static final int[] ATTRS_010100B3_TO_7F040300;
    public static final int[] ATTRS_7F040045_TO_7F04037F;
    public static final int[] ATTRS_7F040041_TO_7F04050A;
    public static final int[] ATTRS_7F0401D6;
    public static final int[] ATTRS_7F040103_TO_7F04045F;
    public static final int[] ATTRS_7F040071_TO_7F040072;
    public static final int[] ATTRS_0101000E_TO_7F04056B;
    public static final int[] ATTRS_7F040071;
    public static final int[] ATTRS_7F04029E_TO_7F040312;
    public static final int[] ATTRS_7F04023E_TO_7F040244;
    public static final int[] ATTRS_01010532_TO_7F040559;
    public static final int[] ATTRS_01010109_TO_7F04024A;
    /**
     * ATTRS_01010003_TO_010100D1_OF_3 and ATTRS_01010003_TO_010100D1_OF_2 differ only by 16842960,
     * which sits at position 1 of the three-entry array. As a result, 16842961 is at position 2
     * there but at position 1 in the two-entry array.
     */
    public static final int[] ATTRS_01010003_TO_010100D1_OF_3;
    public static final int[] ATTRS_01010003_TO_010100D1_OF_2;
    public static final int[] ATTRS_0101019D_TO_01010513;
    public static final int[] ATTRS_010101A5_TO_01010514;
    public static final int[] ATTRS_7F040036_TO_7F040579;
    public static final int[] ATTRS_7F04032C_TO_7F0403DC;
    public static final int[] ATTRS_0101031F_TO_7F040554;
    /**
     * ATTRS_0101031F_TO_7F04057F and ATTRS_0101031F_TO_7F04057E both hold 21 ids and match in
     * their first 16. They differ only at the end: the first ends with 2130969979 to 2130969983,
     * the second with 2130969978 to 2130969982.
     */
    public static final int[] ATTRS_0101031F_TO_7F04057F;
    public static final int[] ATTRS_7F040193_TO_7F040552;
    public static final int[] ATTRS_0101031F_TO_7F04057E;
    public static final int[] ATTRS_7F04024C_TO_7F040576;
    public static final int[] ATTRS_010100C4_TO_7F040385;
    public static final int[] ATTRS_010100AF_TO_7F040459;
    public static final int[] ATTRS_010100B3_TO_01010181;
    public static final int[] ATTRS_7F04027B_TO_7F04054C;
    public static final int[] ATTRS_010102AC_TO_010102AD;
    public static final int[] ATTRS_7F040053_TO_7F04005A;
    public static final int[] ATTRS_7F04032F_TO_7F040334;
    public static final int[] ATTRS_01010220_TO_7F040465;
    public static final int[] ATTRS_010100D4_TO_7F040535;
    public static final int[] ATTRS_0101000E_TO_7F040468;
    public static final int[] ATTRS_0101020D_TO_7F04058C;
    public static final int[] ATTRS_010101B7_TO_7F0402A7;
    public static final int[] ATTRS_010101E5_TO_7F040490;
    public static final int[] ATTRS_01010107_TO_7F04056D;
    public static final int[] ATTRS_7F040487_TO_7F040488;
    public static final int[] ATTRS_7F0401B2_TO_7F0402B4;
    public static final int[] ATTRS_7F0400A6_TO_7F04056D;
    public static final int[] ATTRS_7F040446_TO_7F04044E;
    public static final int[] ATTRS_7F04050E_TO_7F040549;
    public static final int[] ATTRS_010104B6_TO_7F040311;
    public static final int[] ATTRS_01010034_TO_7F040311;
    public static final int[] ATTRS_7F04005A_TO_7F0402AC;
    public static final int[] ATTRS_7F040326_TO_7F040527;
    public static final int[] ATTRS_0101000E_TO_010101E0;
    public static final int[] ATTRS_01010002_TO_7F04053D;
    public static final int[] ATTRS_010100AE_TO_7F040491;
    public static final int[] ATTRS_7F040386_TO_7F04038B;
    public static final int[] ATTRS_7F040038_TO_7F040552;
    public static final int[] ATTRS_7F0403CA_TO_7F0403CD;
    public static final int[] ATTRS_7F04003E_TO_7F04045C;
    public static final int[] ATTRS_7F0401A4_TO_7F0402BC;
    public static final int[] ATTRS_7F0404C4_TO_7F0404C6;
    public static final int[] ATTRS_01010155_TO_7F040446;
    public static final int[] ATTRS_7F040027_TO_7F04036A;
    public static final int[] ATTRS_7F040254_TO_7F04044E;
    public static final int[] ATTRS_010100B3_TO_7F04053E;
    public static final int[] ATTRS_7F0400F4_TO_7F0404C2;
    public static final int[] ATTRS_7F040047_TO_7F040541;
    public static final int[] ATTRS_01010176_TO_7F0403D2;
    /**
     * ATTRS_7F040483 holds the single id 2130969731, so 0 is its only valid index.
     */
    public static final int[] ATTRS_7F040483;
    public static final int[] ATTRS_010100DC_TO_7F040577;
    public static final int[] ATTRS_7F04034B;
    public static final int[] ATTRS_7F040383_TO_7F04056F;
    public static final int[] ATTRS_7F0403D4_TO_7F0403DB;
    public static final int[] ATTRS_010100C4_TO_7F040479;
    public static final int[] ATTRS_7F040284;
    public static final int[] ATTRS_7F040078;
    public static final int[] ATTRS_01010034_TO_7F040525;
    public static final int[] ATTRS_01010034_TO_7F040578;
    public static final int[] ATTRS_7F040178_TO_7F040182;
    public static final int[] ATTRS_7F040160_TO_7F040490;
    public static final int[] ATTRS_0101011F_TO_7F04044E_OF_8;
    public static final int[] ATTRS_0101000E_TO_7F04054C;
    public static final int[] ATTRS_7F04046B_TO_7F04046D;
    public static final int[] ATTRS_0101011F_TO_7F04044E_OF_10;
    public static final int[] ATTRS_010100B2_TO_7F0403F9;
    public static final int[] ATTRS_010100D0_TO_7F040157;
    /**
     * Same contents as ATTRS_0101011C_TO_0101030D but a separate array object, so identity checks
     * between the two fail.
     */
    public static final int[] ATTRS_0101011C_TO_0101030D_ALT;
    /**
     * ATTRS_01010199 holds only 16843161, which is the last entry of ATTRS_010100D0_TO_01010199
     * and the first entry of ATTRS_01010199_TO_0101044B.
     */
    public static final int[] ATTRS_01010199;
    public static final int[] ATTRS_7F0401A8;
    public static final int[] ATTRS_01010124_TO_7F04054F;
    /**
     * ATTRS_7F04056D holds only 2130969965, the last entry of both ATTRS_01010107_TO_7F04056D and
     * ATTRS_7F0400A6_TO_7F04056D.
     */
    public static final int[] ATTRS_7F04056D;
    public static final int[] ATTRS_01010002_TO_0101014F;
    public static final int[] ATTRS_7F0404A5_TO_7F0404C1;
    public static final int[] ATTRS_01010095_TO_7F0404FF;
    public static final int[] ATTRS_7F0404FA;
    public static final int[] ATTRS_0101000E_TO_7F04049E;
    public static final int[] ATTRS_01010034_TO_7F0401E5;
    public static final int[] ATTRS_010100AF_TO_7F040532;
    public static final int[] ATTRS_01010034_TO_7F04045A;
    public static final int[] ATTRS_01010320_TO_7F040550;
    public static final int[] ATTRS_010100D0_TO_7F040553;
    public static final int[] ATTRS_7F040157_TO_7F04041B;
    public static final int[] ATTRS_01010000_TO_7F040509;
    public static final int[] ATTRS_010100D4_TO_7F04005B;
    /**
     * ATTRS_010100C4 holds only 16842948, which is also position 0 of the longer arrays whose
     * names begin with ATTRS_010100C4.
     */
    public static final int[] ATTRS_010100C4;
    public static final int[] ATTRS_010100D0_TO_010100F3;

    static {
        // Assignments follow the order of the declarations above: index fields first, arrays
        // afterwards. The block runs top to bottom exactly once, when the class is initialized. No
        // line reads another field, so reordering lines inside the block changes no resulting
        // value. Each blank final must still be assigned exactly once before the block ends, or
        // the class does not compile.
        ATTRS_0101011F_TO_7F040452_INDEX_3 = 3;
        ATTRS_01010034_TO_7F040504_INDEX_25 = 25;
        ATTRS_0101000E_TO_7F04056B_INDEX_6 = 6;
        ATTRS_010100D4_TO_7F040535_INDEX_7 = 7;
        ATTRS_7F040027_TO_7F04036A_INDEX_13 = 13;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_1 = 1;
        ATTRS_01010095_TO_7F0404FF_INDEX_6 = 6;
        ATTRS_0101000E_TO_7F04049E_INDEX_42 = 42;
        ATTRS_0101011F_TO_7F040452_INDEX_4 = 4;
        ATTRS_01010034_TO_7F040504_INDEX_26 = 26;
        ATTRS_0101000E_TO_7F04056B_INDEX_7 = 7;
        ATTRS_010100D4_TO_7F040535_INDEX_8 = 8;
        ATTRS_7F040027_TO_7F04036A_INDEX_14 = 14;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_2 = 2;
        ATTRS_01010095_TO_7F0404FF_INDEX_7 = 7;
        ATTRS_0101000E_TO_7F04049E_INDEX_43 = 43;
        ATTRS_0101011F_TO_7F040452_INDEX_5 = 5;
        ATTRS_01010034_TO_7F040504_INDEX_27 = 27;
        ATTRS_0101000E_TO_7F04056B_INDEX_8 = 8;
        ATTRS_010100D4_TO_7F040535_INDEX_9 = 9;
        // Assigning 0 here makes ATTRS_7F0400A6_TO_7F04056D_INDEX_0 read 2130968742 from its
        // two-entry array. The value is set at run time, so it is not folded into callers at
        // compile time.
        ATTRS_7F0400A6_TO_7F04056D_INDEX_0 = 0;
        ATTRS_7F040027_TO_7F04036A_INDEX_15 = 15;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_3 = 3;
        ATTRS_01010095_TO_7F0404FF_INDEX_8 = 8;
        ATTRS_0101000E_TO_7F04049E_INDEX_44 = 44;
        ATTRS_0101011F_TO_7F040452_INDEX_6 = 6;
        ATTRS_01010034_TO_7F040504_INDEX_28 = 28;
        ATTRS_0101000E_TO_7F04056B_INDEX_9 = 9;
        ATTRS_010100D4_TO_7F040535_INDEX_10 = 10;
        ATTRS_7F0400A6_TO_7F04056D_INDEX_1 = 1;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_4 = 4;
        ATTRS_01010095_TO_7F0404FF_INDEX_9 = 9;
        ATTRS_0101000E_TO_7F04049E_INDEX_45 = 45;
        ATTRS_0101011F_TO_7F040452_INDEX_7 = 7;
        ATTRS_01010034_TO_7F040504_INDEX_29 = 29;
        ATTRS_0101000E_TO_7F04056B_INDEX_10 = 10;
        ATTRS_010100D4_TO_7F040535_INDEX_11 = 11;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_5 = 5;
        ATTRS_01010095_TO_7F0404FF_INDEX_10 = 10;
        ATTRS_0101000E_TO_7F04049E_INDEX_46 = 46;
        ATTRS_0101011F_TO_7F040452_INDEX_8 = 8;
        ATTRS_01010034_TO_7F040504_INDEX_30 = 30;
        ATTRS_0101000E_TO_7F04056B_INDEX_11 = 11;
        ATTRS_010100D4_TO_7F040535_INDEX_12 = 12;
        ATTRS_7F040446_TO_7F04044E_INDEX_0 = 0;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_6 = 6;
        ATTRS_01010095_TO_7F0404FF_INDEX_12 = 12;
        ATTRS_0101000E_TO_7F04049E_INDEX_47 = 47;
        ATTRS_7F040046_TO_7F040571_INDEX_0 = 0;
        ATTRS_0101011F_TO_7F040452_INDEX_9 = 9;
        ATTRS_01010034_TO_7F040504_INDEX_31 = 31;
        ATTRS_0101000E_TO_7F04056B_INDEX_12 = 12;
        ATTRS_010100D4_TO_7F040535_INDEX_13 = 13;
        ATTRS_7F040446_TO_7F04044E_INDEX_1 = 1;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_7 = 7;
        ATTRS_01010095_TO_7F0404FF_INDEX_14 = 14;
        ATTRS_0101000E_TO_7F04049E_INDEX_48 = 48;
        ATTRS_7F040046_TO_7F040571_INDEX_1 = 1;
        ATTRS_0101011F_TO_7F040452_INDEX_10 = 10;
        ATTRS_01010034_TO_7F040504_INDEX_32 = 32;
        ATTRS_0101000E_TO_7F04056B_INDEX_15 = 15;
        ATTRS_010100D4_TO_7F040535_INDEX_14 = 14;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_8 = 8;
        ATTRS_0101000E_TO_7F04049E_INDEX_49 = 49;
        ATTRS_7F040046_TO_7F040571_INDEX_2 = 2;
        ATTRS_0101011F_TO_7F040452_INDEX_11 = 11;
        ATTRS_01010034_TO_7F040504_INDEX_33 = 33;
        ATTRS_0101000E_TO_7F04056B_INDEX_16 = 16;
        ATTRS_010100D4_TO_7F040535_INDEX_15 = 15;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_9 = 9;
        ATTRS_7F0404FA_INDEX_0 = 0;
        ATTRS_0101000E_TO_7F04049E_INDEX_50 = 50;
        ATTRS_7F040046_TO_7F040571_INDEX_3 = 3;
        ATTRS_0101011F_TO_7F040452_INDEX_12 = 12;
        ATTRS_01010034_TO_7F040504_INDEX_34 = 34;
        ATTRS_010100D4_TO_7F040535_INDEX_16 = 16;
        ATTRS_010104B6_TO_7F040311_INDEX_0 = 0;
        ATTRS_0101000E_TO_7F04049E_INDEX_51 = 51;
        ATTRS_7F040046_TO_7F040571_INDEX_4 = 4;
        ATTRS_0101011F_TO_7F040452_INDEX_13 = 13;
        ATTRS_01010034_TO_7F040504_INDEX_35 = 35;
        ATTRS_7F040071_INDEX_0 = 0;
        ATTRS_010100D4_TO_7F040535_INDEX_19 = 19;
        ATTRS_010104B6_TO_7F040311_INDEX_1 = 1;
        ATTRS_0101000E_TO_7F04049E_INDEX_0 = 0;
        ATTRS_0101000E_TO_7F04049E_INDEX_52 = 52;
        ATTRS_7F040046_TO_7F040571_INDEX_5 = 5;
        ATTRS_0101011F_TO_7F040452_INDEX_14 = 14;
        ATTRS_01010034_TO_7F040504_INDEX_36 = 36;
        ATTRS_010100D4_TO_7F040535_INDEX_20 = 20;
        ATTRS_010104B6_TO_7F040311_INDEX_2 = 2;
        ATTRS_7F04034B_INDEX_0 = 0;
        ATTRS_0101000E_TO_7F04049E_INDEX_1 = 1;
        ATTRS_0101000E_TO_7F04049E_INDEX_53 = 53;
        ATTRS_7F040046_TO_7F040571_INDEX_6 = 6;
        ATTRS_0101011F_TO_7F040452_INDEX_15 = 15;
        ATTRS_01010034_TO_7F040504_INDEX_37 = 37;
        ATTRS_010100D4_TO_7F040535_INDEX_21 = 21;
        ATTRS_0101000E_TO_7F04049E_INDEX_2 = 2;
        ATTRS_0101000E_TO_7F04049E_INDEX_54 = 54;
        ATTRS_7F040046_TO_7F040571_INDEX_7 = 7;
        ATTRS_0101011F_TO_7F040452_INDEX_16 = 16;
        ATTRS_01010034_TO_7F040504_INDEX_39 = 39;
        ATTRS_01010034_TO_7F040311_INDEX_0 = 0;
        ATTRS_0101000E_TO_7F04049E_INDEX_3 = 3;
        ATTRS_0101000E_TO_7F04049E_INDEX_55 = 55;
        ATTRS_7F040046_TO_7F040571_INDEX_8 = 8;
        ATTRS_0101011F_TO_7F040452_INDEX_17 = 17;
        ATTRS_01010034_TO_7F040504_INDEX_40 = 40;
        ATTRS_0101000E_TO_7F040468_INDEX_0 = 0;
        ATTRS_01010034_TO_7F040311_INDEX_1 = 1;
        ATTRS_0101000E_TO_7F04049E_INDEX_4 = 4;
        ATTRS_0101000E_TO_7F04049E_INDEX_56 = 56;
        ATTRS_7F040046_TO_7F040571_INDEX_9 = 9;
        ATTRS_0101011F_TO_7F040452_INDEX_18 = 18;
        ATTRS_01010034_TO_7F040504_INDEX_41 = 41;
        ATTRS_01010109_TO_7F04024A_INDEX_0 = 0;
        ATTRS_0101000E_TO_7F040468_INDEX_1 = 1;
        ATTRS_01010034_TO_7F040311_INDEX_2 = 2;
        ATTRS_010100C4_TO_7F040479_INDEX_0 = 0;
        ATTRS_0101000E_TO_7F04049E_INDEX_5 = 5;
        ATTRS_0101000E_TO_7F04049E_INDEX_57 = 57;
        ATTRS_7F040046_TO_7F040571_INDEX_10 = 10;
        ATTRS_0101011F_TO_7F040452_INDEX_19 = 19;
        ATTRS_01010109_TO_7F04024A_INDEX_1 = 1;
        ATTRS_0101000E_TO_7F040468_INDEX_2 = 2;
        ATTRS_0101000E_TO_7F04049E_INDEX_6 = 6;
        ATTRS_0101000E_TO_7F04049E_INDEX_58 = 58;
        ATTRS_7F040046_TO_7F040571_INDEX_11 = 11;
        ATTRS_0101011F_TO_7F040452_INDEX_20 = 20;
        ATTRS_01010109_TO_7F04024A_INDEX_2 = 2;
        ATTRS_0101000E_TO_7F040468_INDEX_3 = 3;
        ATTRS_0101000E_TO_7F04049E_INDEX_7 = 7;
        ATTRS_0101000E_TO_7F04049E_INDEX_59 = 59;
        ATTRS_7F040046_TO_7F040571_INDEX_12 = 12;
        ATTRS_0101011F_TO_7F040452_INDEX_21 = 21;
        ATTRS_7F04027E_TO_7F040281_INDEX_0 = 0;
        ATTRS_7F040326_TO_7F040527_INDEX_0 = 0;
        ATTRS_7F040078_INDEX_0 = 0;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_0 = 0;
        ATTRS_0101000E_TO_7F04049E_INDEX_8 = 8;
        ATTRS_0101000E_TO_7F04049E_INDEX_60 = 60;
        ATTRS_7F040046_TO_7F040571_INDEX_13 = 13;
        // 23 is the highest index assigned for ATTRS_0101011F_TO_7F040452; it equals the array
        // length 24 minus one, so reading with it stays in bounds.
        ATTRS_0101011F_TO_7F040452_INDEX_23 = 23;
        ATTRS_7F04027E_TO_7F040281_INDEX_1 = 1;
        ATTRS_0101020D_TO_7F04058C_INDEX_1 = 1;
        ATTRS_7F040326_TO_7F040527_INDEX_1 = 1;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_1 = 1;
        ATTRS_0101000E_TO_7F04049E_INDEX_9 = 9;
        ATTRS_0101000E_TO_7F04049E_INDEX_61 = 61;
        ATTRS_7F040046_TO_7F040571_INDEX_14 = 14;
        ATTRS_7F04027E_TO_7F040281_INDEX_2 = 2;
        ATTRS_0101020D_TO_7F04058C_INDEX_2 = 2;
        ATTRS_7F040326_TO_7F040527_INDEX_2 = 2;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_2 = 2;
        ATTRS_0101000E_TO_7F04049E_INDEX_10 = 10;
        ATTRS_0101000E_TO_7F04049E_INDEX_64 = 64;
        ATTRS_7F040046_TO_7F040571_INDEX_15 = 15;
        ATTRS_0101020D_TO_7F04058C_INDEX_3 = 3;
        ATTRS_7F040326_TO_7F040527_INDEX_3 = 3;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_3 = 3;
        ATTRS_0101000E_TO_7F04049E_INDEX_11 = 11;
        ATTRS_0101000E_TO_7F04049E_INDEX_65 = 65;
        ATTRS_7F040046_TO_7F040571_INDEX_16 = 16;
        ATTRS_7F0400F5_TO_7F0400F8_INDEX_0 = 0;
        ATTRS_0101020D_TO_7F04058C_INDEX_4 = 4;
        ATTRS_7F040326_TO_7F040527_INDEX_4 = 4;
        ATTRS_7F040178_TO_7F040182_INDEX_0 = 0;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_4 = 4;
        ATTRS_0101000E_TO_7F04049E_INDEX_12 = 12;
        ATTRS_0101000E_TO_7F04049E_INDEX_66 = 66;
        ATTRS_7F040046_TO_7F040571_INDEX_17 = 17;
        ATTRS_7F0400F5_TO_7F0400F8_INDEX_1 = 1;
        ATTRS_0101020D_TO_7F04058C_INDEX_5 = 5;
        ATTRS_7F040178_TO_7F040182_INDEX_1 = 1;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_5 = 5;
        ATTRS_0101000E_TO_7F04049E_INDEX_13 = 13;
        ATTRS_0101000E_TO_7F04049E_INDEX_67 = 67;
        ATTRS_7F040046_TO_7F040571_INDEX_18 = 18;
        ATTRS_7F0400B7_TO_7F0400C1_INDEX_0 = 0;
        ATTRS_0101020D_TO_7F04058C_INDEX_7 = 7;
        ATTRS_7F040178_TO_7F040182_INDEX_2 = 2;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_6 = 6;
        ATTRS_0101000E_TO_7F04049E_INDEX_14 = 14;
        ATTRS_0101000E_TO_7F04049E_INDEX_68 = 68;
        ATTRS_7F040046_TO_7F040571_INDEX_19 = 19;
        ATTRS_7F0400F6_TO_7F040443_INDEX_0 = 0;
        ATTRS_0101020D_TO_7F04058C_INDEX_8 = 8;
        ATTRS_7F040178_TO_7F040182_INDEX_3 = 3;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_7 = 7;
        ATTRS_0101000E_TO_7F04049E_INDEX_15 = 15;
        ATTRS_0101000E_TO_7F04049E_INDEX_69 = 69;
        ATTRS_7F040046_TO_7F040571_INDEX_20 = 20;
        ATTRS_7F0400F6_TO_7F040443_INDEX_1 = 1;
        ATTRS_0101020D_TO_7F04058C_INDEX_9 = 9;
        ATTRS_7F040178_TO_7F040182_INDEX_4 = 4;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_8 = 8;
        ATTRS_0101000E_TO_7F04049E_INDEX_16 = 16;
        ATTRS_0101000E_TO_7F04049E_INDEX_70 = 70;
        ATTRS_7F040046_TO_7F040571_INDEX_21 = 21;
        ATTRS_01010034_TO_7F040504_INDEX_0 = 0;
        ATTRS_7F0400F6_TO_7F040443_INDEX_2 = 2;
        ATTRS_0101020D_TO_7F04058C_INDEX_10 = 10;
        ATTRS_7F040178_TO_7F040182_INDEX_5 = 5;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_9 = 9;
        ATTRS_0101000E_TO_7F04049E_INDEX_17 = 17;
        ATTRS_0101000E_TO_7F04049E_INDEX_71 = 71;
        ATTRS_7F040046_TO_7F040571_INDEX_22 = 22;
        ATTRS_01010034_TO_7F040504_INDEX_1 = 1;
        ATTRS_7F040178_TO_7F040182_INDEX_6 = 6;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_10 = 10;
        ATTRS_0101000E_TO_7F04049E_INDEX_18 = 18;
        ATTRS_0101000E_TO_7F04049E_INDEX_72 = 72;
        ATTRS_7F040046_TO_7F040571_INDEX_23 = 23;
        ATTRS_01010034_TO_7F040504_INDEX_2 = 2;
        ATTRS_010101B7_TO_7F0402A7_INDEX_0 = 0;
        ATTRS_7F040178_TO_7F040182_INDEX_7 = 7;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_11 = 11;
        ATTRS_0101000E_TO_7F04049E_INDEX_19 = 19;
        // 73 is the highest index assigned for ATTRS_0101000E_TO_7F04049E, whose 74 entries end
        // with 2130969758 at that slot.
        ATTRS_0101000E_TO_7F04049E_INDEX_73 = 73;
        ATTRS_7F040046_TO_7F040571_INDEX_24 = 24;
        ATTRS_01010034_TO_7F040504_INDEX_3 = 3;
        ATTRS_010101B7_TO_7F0402A7_INDEX_1 = 1;
        ATTRS_7F040178_TO_7F040182_INDEX_8 = 8;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_12 = 12;
        ATTRS_0101000E_TO_7F04049E_INDEX_20 = 20;
        ATTRS_7F040046_TO_7F040571_INDEX_25 = 25;
        ATTRS_01010034_TO_7F040504_INDEX_4 = 4;
        ATTRS_010101B7_TO_7F0402A7_INDEX_2 = 2;
        ATTRS_7F040178_TO_7F040182_INDEX_9 = 9;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_13 = 13;
        ATTRS_0101000E_TO_7F04049E_INDEX_21 = 21;
        ATTRS_01010034_TO_7F0401E5_INDEX_0 = 0;
        ATTRS_7F040046_TO_7F040571_INDEX_26 = 26;
        ATTRS_01010034_TO_7F040504_INDEX_5 = 5;
        ATTRS_010101B7_TO_7F0402A7_INDEX_3 = 3;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_14 = 14;
        ATTRS_0101000E_TO_7F04049E_INDEX_22 = 22;
        ATTRS_01010034_TO_7F0401E5_INDEX_1 = 1;
        ATTRS_01010034_TO_7F040504_INDEX_6 = 6;
        ATTRS_010101B7_TO_7F0402A7_INDEX_4 = 4;
        ATTRS_01010155_TO_7F040446_INDEX_0 = 0;
        ATTRS_7F040160_TO_7F040490_INDEX_0 = 0;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_15 = 15;
        ATTRS_0101000E_TO_7F04049E_INDEX_23 = 23;
        ATTRS_01010034_TO_7F0401E5_INDEX_2 = 2;
        ATTRS_01010139_TO_7F04054D_INDEX_1 = 1;
        ATTRS_01010034_TO_7F040504_INDEX_7 = 7;
        ATTRS_010101B7_TO_7F0402A7_INDEX_5 = 5;
        ATTRS_01010155_TO_7F040446_INDEX_1 = 1;
        ATTRS_7F040160_TO_7F040490_INDEX_1 = 1;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_16 = 16;
        ATTRS_0101000E_TO_7F04049E_INDEX_24 = 24;
        ATTRS_01010139_TO_7F04054D_INDEX_2 = 2;
        ATTRS_01010034_TO_7F040504_INDEX_8 = 8;
        ATTRS_010101B7_TO_7F0402A7_INDEX_6 = 6;
        ATTRS_01010155_TO_7F040446_INDEX_2 = 2;
        ATTRS_7F040160_TO_7F040490_INDEX_2 = 2;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_17 = 17;
        ATTRS_0101000E_TO_7F04049E_INDEX_25 = 25;
        ATTRS_01010139_TO_7F04054D_INDEX_3 = 3;
        ATTRS_01010034_TO_7F040504_INDEX_9 = 9;
        ATTRS_010101B7_TO_7F0402A7_INDEX_7 = 7;
        ATTRS_01010155_TO_7F040446_INDEX_3 = 3;
        ATTRS_7F040160_TO_7F040490_INDEX_3 = 3;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_18 = 18;
        ATTRS_0101000E_TO_7F04049E_INDEX_26 = 26;
        ATTRS_010100D4_TO_7F04048D_INDEX_0 = 0;
        ATTRS_01010139_TO_7F04054D_INDEX_4 = 4;
        ATTRS_01010034_TO_7F040504_INDEX_10 = 10;
        ATTRS_01010220_TO_7F040465_INDEX_0 = 0;
        ATTRS_010101B7_TO_7F0402A7_INDEX_8 = 8;
        ATTRS_01010155_TO_7F040446_INDEX_4 = 4;
        ATTRS_7F040160_TO_7F040490_INDEX_4 = 4;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_19 = 19;
        ATTRS_0101000E_TO_7F04049E_INDEX_27 = 27;
        ATTRS_010100D4_TO_7F04048D_INDEX_1 = 1;
        ATTRS_01010139_TO_7F04054D_INDEX_5 = 5;
        ATTRS_01010034_TO_7F040504_INDEX_11 = 11;
        ATTRS_01010220_TO_7F040465_INDEX_1 = 1;
        ATTRS_010101B7_TO_7F0402A7_INDEX_9 = 9;
        ATTRS_7F040160_TO_7F040490_INDEX_5 = 5;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_20 = 20;
        ATTRS_0101000E_TO_7F04049E_INDEX_28 = 28;
        ATTRS_010100D4_TO_7F04048D_INDEX_2 = 2;
        ATTRS_01010139_TO_7F04054D_INDEX_6 = 6;
        ATTRS_01010034_TO_7F040504_INDEX_12 = 12;
        ATTRS_01010220_TO_7F040465_INDEX_2 = 2;
        ATTRS_7F040027_TO_7F04036A_INDEX_0 = 0;
        ATTRS_7F040160_TO_7F040490_INDEX_6 = 6;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_21 = 21;
        ATTRS_0101000E_TO_7F04049E_INDEX_29 = 29;
        ATTRS_010100D4_TO_7F04048D_INDEX_3 = 3;
        ATTRS_01010139_TO_7F04054D_INDEX_7 = 7;
        ATTRS_01010034_TO_7F040504_INDEX_13 = 13;
        ATTRS_01010220_TO_7F040465_INDEX_3 = 3;
        ATTRS_7F040027_TO_7F04036A_INDEX_1 = 1;
        ATTRS_7F040160_TO_7F040490_INDEX_9 = 9;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_22 = 22;
        ATTRS_0101000E_TO_7F04049E_INDEX_30 = 30;
        ATTRS_010100D4_TO_7F04048D_INDEX_4 = 4;
        ATTRS_01010139_TO_7F04054D_INDEX_8 = 8;
        ATTRS_01010034_TO_7F040504_INDEX_14 = 14;
        ATTRS_01010220_TO_7F040465_INDEX_4 = 4;
        ATTRS_01010107_TO_7F04056D_INDEX_0 = 0;
        ATTRS_7F040027_TO_7F04036A_INDEX_2 = 2;
        ATTRS_7F040160_TO_7F040490_INDEX_10 = 10;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_23 = 23;
        ATTRS_0101000E_TO_7F04049E_INDEX_31 = 31;
        ATTRS_010100D4_TO_7F04048D_INDEX_5 = 5;
        ATTRS_01010139_TO_7F04054D_INDEX_9 = 9;
        ATTRS_01010034_TO_7F040504_INDEX_15 = 15;
        ATTRS_01010220_TO_7F040465_INDEX_5 = 5;
        ATTRS_01010107_TO_7F04056D_INDEX_1 = 1;
        ATTRS_7F040027_TO_7F04036A_INDEX_3 = 3;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_24 = 24;
        ATTRS_0101000E_TO_7F04049E_INDEX_32 = 32;
        ATTRS_010100D4_TO_7F04048D_INDEX_6 = 6;
        ATTRS_01010034_TO_7F040504_INDEX_16 = 16;
        ATTRS_7F040071_TO_7F040072_INDEX_0 = 0;
        ATTRS_01010220_TO_7F040465_INDEX_6 = 6;
        ATTRS_01010107_TO_7F04056D_INDEX_2 = 2;
        ATTRS_7F040027_TO_7F04036A_INDEX_4 = 4;
        ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_2 = 2;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_25 = 25;
        ATTRS_0101000E_TO_7F04049E_INDEX_33 = 33;
        ATTRS_010100D4_TO_7F04048D_INDEX_7 = 7;
        ATTRS_01010034_TO_7F040504_INDEX_17 = 17;
        ATTRS_7F040071_TO_7F040072_INDEX_1 = 1;
        ATTRS_01010107_TO_7F04056D_INDEX_3 = 3;
        ATTRS_7F040027_TO_7F04036A_INDEX_5 = 5;
        ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_3 = 3;
        ATTRS_7F0404A5_TO_7F0404C1_INDEX_26 = 26;
        ATTRS_0101000E_TO_7F04049E_INDEX_34 = 34;
        ATTRS_010100D4_TO_7F04048D_INDEX_8 = 8;
        ATTRS_01010140_TO_7F04044E_INDEX_0 = 0;
        ATTRS_01010034_TO_7F040504_INDEX_18 = 18;
        ATTRS_010100D4_TO_7F040535_INDEX_0 = 0;
        ATTRS_01010107_TO_7F04056D_INDEX_4 = 4;
        ATTRS_7F040027_TO_7F04036A_INDEX_6 = 6;
        ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_4 = 4;
        ATTRS_0101000E_TO_7F04049E_INDEX_35 = 35;
        ATTRS_01010140_TO_7F04044E_INDEX_1 = 1;
        ATTRS_01010034_TO_7F040504_INDEX_19 = 19;
        ATTRS_0101000E_TO_7F04056B_INDEX_0 = 0;
        ATTRS_010100D4_TO_7F040535_INDEX_1 = 1;
        ATTRS_01010107_TO_7F04056D_INDEX_6 = 6;
        ATTRS_7F040027_TO_7F04036A_INDEX_7 = 7;
        ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_5 = 5;
        ATTRS_01010095_TO_7F0404FF_INDEX_0 = 0;
        ATTRS_0101000E_TO_7F04049E_INDEX_36 = 36;
        ATTRS_01010140_TO_7F04044E_INDEX_2 = 2;
        ATTRS_01010034_TO_7F040504_INDEX_20 = 20;
        ATTRS_0101000E_TO_7F04056B_INDEX_1 = 1;
        ATTRS_010100D4_TO_7F040535_INDEX_2 = 2;
        ATTRS_01010107_TO_7F04056D_INDEX_7 = 7;
        ATTRS_7F040027_TO_7F04036A_INDEX_8 = 8;
        ATTRS_0101011F_TO_7F04044E_OF_8_INDEX_6 = 6;
        ATTRS_01010095_TO_7F0404FF_INDEX_1 = 1;
        ATTRS_0101000E_TO_7F04049E_INDEX_37 = 37;
        ATTRS_7F040308_TO_7F04030A_INDEX_0 = 0;
        ATTRS_01010034_TO_7F040504_INDEX_21 = 21;
        ATTRS_0101000E_TO_7F04056B_INDEX_2 = 2;
        ATTRS_010100D4_TO_7F040535_INDEX_3 = 3;
        ATTRS_01010107_TO_7F04056D_INDEX_8 = 8;
        ATTRS_7F040027_TO_7F04036A_INDEX_9 = 9;
        ATTRS_01010095_TO_7F0404FF_INDEX_2 = 2;
        ATTRS_0101000E_TO_7F04049E_INDEX_38 = 38;
        ATTRS_7F040308_TO_7F04030A_INDEX_1 = 1;
        ATTRS_0101011F_TO_7F040452_INDEX_0 = 0;
        ATTRS_01010034_TO_7F040504_INDEX_22 = 22;
        ATTRS_0101000E_TO_7F04056B_INDEX_3 = 3;
        ATTRS_010100D4_TO_7F040535_INDEX_4 = 4;
        ATTRS_01010107_TO_7F04056D_INDEX_9 = 9;
        ATTRS_7F040027_TO_7F04036A_INDEX_10 = 10;
        ATTRS_01010095_TO_7F0404FF_INDEX_3 = 3;
        ATTRS_0101000E_TO_7F04049E_INDEX_39 = 39;
        ATTRS_7F040308_TO_7F04030A_INDEX_2 = 2;
        ATTRS_0101011F_TO_7F040452_INDEX_1 = 1;
        ATTRS_01010034_TO_7F040504_INDEX_23 = 23;
        ATTRS_0101000E_TO_7F04056B_INDEX_4 = 4;
        ATTRS_010100D4_TO_7F040535_INDEX_5 = 5;
        ATTRS_01010107_TO_7F04056D_INDEX_10 = 10;
        ATTRS_7F040027_TO_7F04036A_INDEX_11 = 11;
        ATTRS_01010095_TO_7F0404FF_INDEX_4 = 4;
        ATTRS_0101000E_TO_7F04049E_INDEX_40 = 40;
        ATTRS_0101011F_TO_7F040452_INDEX_2 = 2;
        ATTRS_01010034_TO_7F040504_INDEX_24 = 24;
        ATTRS_0101000E_TO_7F04056B_INDEX_5 = 5;
        ATTRS_010100D4_TO_7F040535_INDEX_6 = 6;
        ATTRS_7F040027_TO_7F04036A_INDEX_12 = 12;
        ATTRS_0101011F_TO_7F04044E_OF_10_INDEX_0 = 0;
        ATTRS_01010095_TO_7F0404FF_INDEX_5 = 5;
        ATTRS_0101000E_TO_7F04049E_INDEX_41 = 41;
        // Array creation starts here, after every index field has its value.
        // ATTRS_7F040051_TO_7F040534_OF_29 lists its 29 ids in ascending order. Positions 3 to 8
        // hold the consecutive ids 2130968922 to 2130968927.
        ATTRS_7F040051_TO_7F040534_OF_29 = new int[]{2130968657, 2130968664, 2130968665, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926,
                2130968927, 2130968986, 2130969008, 2130969009, 2130969046, 2130969173, 2130969181, 2130969187,
                2130969188, 2130969192, 2130969212, 2130969235, 2130969381, 2130969535, 2130969593, 2130969600,
                2130969601, 2130969751, 2130969755, 2130969894, 2130969908};
        ATTRS_010100B3 = new int[]{16842931};
        ATTRS_0101013F = new int[]{16843071};
        NO_ATTRS = new int[0];
        // The six ids here rise in ascending order. Only 2130968832 is absent from the 29-entry
        // array just above.
        ATTRS_7F040051_TO_7F040534_OF_6 = new int[]{2130968657, 2130968664, 2130968832, 2130969173, 2130969755, 2130969908};
        ATTRS_7F0401F3_TO_7F040283 = new int[]{2130969075, 2130969219};
        ATTRS_010100F2_TO_7F040466 = new int[]{16842994, 2130968735, 2130968738, 2130969368, 2130969369, 2130969530, 2130969694, 2130969702};
        ATTRS_0101011C_TO_0101030D = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_010100D0_TO_01010199 = new int[]{16842960, 16843161};
        ATTRS_01010199_TO_0101044B = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_010100D4_TO_7F04048D = new int[]{16842964, 16843919, 16844096, 2130969046, 2130969076, 2130969357, 2130969358, 2130969359,
                2130969741};
        ATTRS_7F040484_TO_7F04048A = new int[]{2130969732, 2130969733, 2130969737, 2130969738};
        ATTRS_7F040308_TO_7F04030A = new int[]{2130969352, 2130969353, 2130969354};
        // new int[0] makes a fresh array each time it runs, so NO_ATTRS_ALT gets a separate empty
        // array rather than the one already held by NO_ATTRS.
        NO_ATTRS_ALT = new int[0];
        ATTRS_01010119_TO_7F040524 = new int[]{16843033, 2130969720, 2130969891, 2130969892};
        ATTRS_01010142_TO_7F04051F = new int[]{16843074, 2130969885, 2130969886, 2130969887};
        ATTRS_01010034_TO_01010393 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // ATTRS_01010034_TO_7F0404FF has 22 entries. After 16842804 at position 0, positions 1 to
        // 5 hold the consecutive ids 2130968650 to 2130968654.
        ATTRS_01010034_TO_7F0404FF = new int[]{16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969024, 2130969025,
                2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969032, 2130969050, 2130969111,
                2130969149, 2130969158, 2130969267, 2130969361, 2130969799, 2130969855};
        // These 127 ids are in ascending order, from 16842839 at position 0 to 2130969993 at
        // position 126. That ordering lets java.util.Arrays.binarySearch locate an id in it.
        ATTRS_01010057_TO_7F040589 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968648,
                2130968705, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968740, 2130968741,
                2130968775, 2130968786, 2130968845, 2130968846, 2130968847, 2130968849, 2130968850, 2130968851,
                2130968852, 2130968878, 2130968880, 2130968902, 2130968937, 2130969005, 2130969006, 2130969007,
                2130969014, 2130969019, 2130969037, 2130969038, 2130969041, 2130969042, 2130969045, 2130969187,
                2130969205, 2130969364, 2130969365, 2130969366, 2130969367, 2130969370, 2130969371, 2130969372,
                2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969565, 2130969566,
                2130969567, 2130969592, 2130969594, 2130969614, 2130969616, 2130969617, 2130969618, 2130969662,
                2130969663, 2130969664, 2130969665, 2130969712, 2130969713, 2130969763, 2130969822, 2130969824,
                2130969825, 2130969826, 2130969828, 2130969829, 2130969830, 2130969831, 2130969843, 2130969844,
                2130969911, 2130969912, 2130969914, 2130969915, 2130969970, 2130969984, 2130969985, 2130969986,
                2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993};
        // The 27 ids here rise steadily. Positions 7 to 17 run from 2130968674 to 2130968684, and
        // position 18 jumps to 2130969189; 2130968673 is skipped between positions 6 and 7.
        ATTRS_7F040046_TO_7F040571 = new int[]{2130968646, 2130968658, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674,
                2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
                2130968683, 2130968684, 2130969189, 2130969190, 2130969266, 2130969441, 2130969446, 2130969542,
                2130969544, 2130969968, 2130969969};
        ATTRS_01010139_TO_7F04054D = new int[]{16843065, 2130969178, 2130969213, 2130969218, 2130969474, 2130969683, 2130969685, 2130969923,
                2130969926, 2130969933};
        ATTRS_7F040029_TO_7F04041C = new int[]{2130968617, 2130968666, 2130969046, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
                2130969099, 2130969100, 2130969182, 2130969451, 2130969534, 2130969557, 2130969559, 2130969560,
                2130969628};
        ATTRS_01010140_TO_7F04044E = new int[]{16843072, 2130968909, 2130969229, 2130969670, 2130969678};
        // Positions 14 to 20 of this 24-entry array hold 2130969388, 2130969389, 2130969390,
        // 2130969557, 2130969559, 2130969560 and 2130969564. ATTRS_7F04032C_TO_7F0403DC has the
        // same ids plus 2130969562, so positions in the two do not line up.
        ATTRS_0101011F_TO_7F040452 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968691, 2130968692, 2130968693, 2130968694,
                2130968695, 2130968697, 2130968698, 2130968699, 2130968700, 2130969166, 2130969388, 2130969389,
                2130969390, 2130969557, 2130969559, 2130969560, 2130969564, 2130969670, 2130969678, 2130969682};
        ATTRS_7F040033 = new int[]{2130968627};
        ATTRS_7F040407_TO_7F040451 = new int[]{2130969607, 2130969681};
        ATTRS_0101013F_TO_7F040166 = new int[]{16843071, 16843072, 2130968751, 2130968752, 2130968753, 2130968755, 2130968756, 2130968757,
                2130968928, 2130968929, 2130968931, 2130968932, 2130968934};
        ATTRS_7F0400B7_TO_7F0400C1 = new int[]{2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766,
                2130968767, 2130968768, 2130968769};
        ATTRS_01010108_TO_7F0400C6 = new int[]{16843016, 2130968772, 2130968773, 2130968774};
        // This array has 42 entries, with nine printed on its first row, so the row boundaries do
        // not line up with multiples of eight. Position 41 holds 2130969860.
        ATTRS_01010034_TO_7F040504 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968778, 2130968779,
                2130968783, 2130968784, 2130968787, 2130968788, 2130968789, 2130968791, 2130968792, 2130968793,
                2130968794, 2130968795, 2130968796, 2130968797, 2130968802, 2130968803, 2130968804, 2130968806,
                2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130969062,
                2130969179, 2130969193, 2130969197, 2130969631, 2130969670, 2130969678, 2130969691, 2130969845,
                2130969860};
        ATTRS_7F0400C9_TO_7F040468 = new int[]{2130968777, 2130968798, 2130968799, 2130968800, 2130969666, 2130969703, 2130969704};
        ATTRS_7F04027E_TO_7F040281 = new int[]{2130969214, 2130969216, 2130969217};
        ATTRS_7F0400F5_TO_7F0400F8 = new int[]{2130968821, 2130968824};
        ATTRS_7F0400F6_TO_7F040443 = new int[]{2130968822, 2130969419, 2130969667};
        ATTRS_7F040104_TO_7F040536 = new int[]{2130968836, 2130968837, 2130968838, 2130968935, 2130969078, 2130969079, 2130969080, 2130969081,
                2130969082, 2130969083, 2130969084, 2130969085, 2130969093, 2130969160, 2130969445, 2130969656,
                2130969658, 2130969742, 2130969894, 2130969896, 2130969897, 2130969904, 2130969907, 2130969910};
        ATTRS_7F0402C2_TO_7F0402C3 = new int[]{2130969282, 2130969283};
        ATTRS_010101A5_TO_7F0402AE = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969262};
        ATTRS_01010107_TO_7F0400A7 = new int[]{16843015, 2130968732, 2130968742, 2130968743};
        // ATTRS_010100C4_TO_7F040577 holds more than 120 ids in ascending order. It starts at
        // 16842948 and ends at 2130969975.
        ATTRS_010100C4_TO_7F040577 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635,
                2130968686, 2130968687, 2130968688, 2130968771, 2130968917, 2130968918, 2130969023, 2130969129,
                2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
                2130969138, 2130969139, 2130969140, 2130969141, 2130969143, 2130969144, 2130969145, 2130969146,
                2130969147, 2130969169, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
                2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
                2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
                2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
                2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
                2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
                2130969331, 2130969332, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
                2130969342, 2130969345, 2130969356, 2130969524, 2130969525, 2130969573, 2130969580, 2130969585,
                2130969602, 2130969603, 2130969604, 2130969936, 2130969938, 2130969940, 2130969975};
        // The run from 2130969284 onward is shared with the neighbouring ATTRS_010100C4 tables.
        // This array still has its own members, such as 2130968810 to 2130968814 and 2130969350,
        // which ATTRS_010100C4_TO_7F040577 does not contain.
        ATTRS_010100C4_TO_7F04030C = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968686, 2130968687, 2130968688,
                2130968771, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968914, 2130968917,
                2130968918, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
                2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969143, 2130969144,
                2130969145, 2130969146, 2130969147, 2130969169, 2130969275, 2130969284, 2130969285, 2130969286,
                2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
                2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
                2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
                2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
                2130969327, 2130969328, 2130969329, 2130969331, 2130969332, 2130969336, 2130969337, 2130969338,
                2130969339, 2130969340, 2130969341, 2130969342, 2130969345, 2130969350, 2130969356};
        ATTRS_7F040158_TO_7F0403F0 = new int[]{2130968920, 2130969584};
        // Compared with ATTRS_010100C4_TO_7F040577, this list has no 2130969302 or 2130969325. It
        // also has ids the other lacks, such as 16843189 and 16843190, so neither array is a
        // subset of the other.
        ATTRS_010100C4_TO_7F040554 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968632, 2130968635, 2130968686, 2130968687, 2130968688, 2130968771, 2130968913, 2130968917,
                2130968918, 2130969003, 2130969023, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
                2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
                2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969169, 2130969284, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
                2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
                2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327,
                2130969328, 2130969329, 2130969331, 2130969332, 2130969336, 2130969337, 2130969338, 2130969339,
                2130969340, 2130969341, 2130969342, 2130969345, 2130969356, 2130969524, 2130969525, 2130969573,
                2130969580, 2130969585, 2130969604, 2130969938, 2130969940};
        ATTRS_7F0402AD_TO_7F04048C = new int[]{2130969261, 2130969740};
        ATTRS_010100B3_TO_7F040300 = new int[]{16842931, 2130969279, 2130969280, 2130969281, 2130969330, 2130969343, 2130969344};
        ATTRS_7F040045_TO_7F04037F = new int[]{2130968645, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968987,
                2130968988, 2130968989, 2130969471};
        ATTRS_7F040041_TO_7F04050A = new int[]{2130968641, 2130968642, 2130968685, 2130968844, 2130969028, 2130969165, 2130969711, 2130969866};
        ATTRS_7F0401D6 = new int[]{2130969046};
        ATTRS_7F040103_TO_7F04045F = new int[]{2130968835, 2130969046, 2130969086, 2130969087, 2130969179, 2130969691, 2130969695};
        ATTRS_7F040071_TO_7F040072 = new int[]{2130968689, 2130968690};
        ATTRS_0101000E_TO_7F04056B = new int[]{16842766, 2130968666, 2130968667, 2130968704, 2130969046, 2130969062, 2130969101, 2130969102,
                2130969179, 2130969191, 2130969443, 2130969599, 2130969631, 2130969670, 2130969678, 2130969691,
                2130969963};
        ATTRS_7F040071 = new int[]{2130968689};
        ATTRS_7F04029E_TO_7F040312 = new int[]{2130969246, 2130969362};
        ATTRS_7F04023E_TO_7F040244 = new int[]{2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156};
        // The ten ids here start with the five values 16844082, 16844083, 16844095, 16844143 and
        // 16844144 and end with 2130969945.
        ATTRS_01010532_TO_7F040559 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969148, 2130969157, 2130969158, 2130969159,
                2130969945};
        ATTRS_01010109_TO_7F04024A = new int[]{16843017, 16843264, 2130969162};
        // The three-entry list holds 16842755, 16842960, 16842961; the two-entry list on the next
        // line drops the middle id.
        ATTRS_01010003_TO_010100D1_OF_3 = new int[]{16842755, 16842960, 16842961};
        ATTRS_01010003_TO_010100D1_OF_2 = new int[]{16842755, 16842961};
        ATTRS_0101019D_TO_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_010101A5_TO_01010514 = new int[]{16843173, 16844052};
        ATTRS_7F040036_TO_7F040579 = new int[]{2130968630, 2130968701, 2130968726, 2130968936, 2130968974, 2130969206, 2130969207, 2130969208,
                2130969209, 2130969555, 2130969645, 2130969646, 2130969648, 2130969977};
        ATTRS_7F04032C_TO_7F0403DC = new int[]{2130969388, 2130969389, 2130969390, 2130969557, 2130969559, 2130969560, 2130969562, 2130969564};
        ATTRS_0101031F_TO_7F040554 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968979, 2130969164, 2130969524, 2130969526, 2130969936, 2130969938,
                2130969940};
        // Compared with ATTRS_0101031F_TO_7F040554, this list has no 16843552 or 16843553. Its ids
        // after 16843551 therefore sit two slots earlier than in that array.
        ATTRS_0101031F_TO_7F04057F = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968979, 2130969164, 2130969524, 2130969526, 2130969938, 2130969940, 2130969979,
                2130969980, 2130969981, 2130969982, 2130969983};
        ATTRS_7F040193_TO_7F040552 = new int[]{2130968979, 2130969023, 2130969164, 2130969259, 2130969526, 2130969573, 2130969575, 2130969576,
                2130969577, 2130969578, 2130969705, 2130969938};
        ATTRS_0101031F_TO_7F04057E = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968979, 2130969164, 2130969524, 2130969526, 2130969938, 2130969940, 2130969978,
                2130969979, 2130969980, 2130969981, 2130969982};
        ATTRS_7F04024C_TO_7F040576 = new int[]{2130969164, 2130969526, 2130969527, 2130969528, 2130969545, 2130969547, 2130969548, 2130969942,
                2130969943, 2130969944, 2130969972, 2130969973, 2130969974};
        // ATTRS_010100C4_TO_7F040385 has 76 entries. Positions 16 to 49 hold the consecutive ids
        // 2130969284 to 2130969317; after that, 2130969318 is skipped and position 50 holds
        // 2130969319.
        ATTRS_010100C4_TO_7F040385 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968686, 2130968687, 2130968688, 2130968771, 2130968917, 2130968918, 2130969169, 2130969284,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
                2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
                2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
                2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
                2130969326, 2130969327, 2130969328, 2130969329, 2130969331, 2130969332, 2130969336, 2130969337,
                2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969345, 2130969356, 2130969442,
                2130969448, 2130969473, 2130969477};
        ATTRS_010100AF_TO_7F040459 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969009, 2130969017, 2130969449, 2130969689};
        ATTRS_010100B3_TO_01010181 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_7F04027B_TO_7F04054C = new int[]{2130969211, 2130969215, 2130969932};
        ATTRS_010102AC_TO_010102AD = new int[]{16843436, 16843437};
        ATTRS_7F040053_TO_7F04005A = new int[]{2130968659, 2130968660, 2130968661, 2130968662, 2130968666};
        ATTRS_7F04032F_TO_7F040334 = new int[]{2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396};
        ATTRS_01010220_TO_7F040465 = new int[]{16843296, 16843916, 2130969036, 2130969698, 2130969699, 2130969700, 2130969701};
        // This array has 22 entries. 2130968957 sits at position 8, and it is the same id skipped
        // in ATTRS_7F040178_TO_7F040182.
        ATTRS_010100D4_TO_7F040535 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968957,
                2130969046, 2130969192, 2130969194, 2130969195, 2130969196, 2130969198, 2130969199, 2130969631,
                2130969670, 2130969678, 2130969743, 2130969744, 2130969909};
        ATTRS_0101000E_TO_7F040468 = new int[]{16842766, 2130968776, 2130969666, 2130969704};
        // The last three entries, positions 8 to 10, are the consecutive ids 2130969994 to
        // 2130969996.
        ATTRS_0101020D_TO_7F04058C = new int[]{16843277, 2130968666, 2130968992, 2130968993, 2130968994, 2130968995, 2130969540, 2130969615,
                2130969994, 2130969995, 2130969996};
        ATTRS_010101B7_TO_7F0402A7 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969227, 2130969239, 2130969240, 2130969247,
                2130969248, 2130969255};
        ATTRS_010101E5_TO_7F040490 = new int[]{16843237, 2130968754, 2130968778, 2130968780, 2130968781, 2130968782, 2130968783, 2130969631,
                2130969670, 2130969678, 2130969734, 2130969743, 2130969744};
        ATTRS_01010107_TO_7F04056D = new int[]{16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968742, 2130968770, 2130968785,
                2130969064, 2130969071, 2130969965};
        ATTRS_7F040487_TO_7F040488 = new int[]{2130969735, 2130969736};
        ATTRS_7F0401B2_TO_7F0402B4 = new int[]{2130969010, 2130969015, 2130969016, 2130969018, 2130969268};
        // This list holds exactly the two ids found at positions 5 and 10 of
        // ATTRS_01010107_TO_7F04056D, now at positions 0 and 1.
        ATTRS_7F0400A6_TO_7F04056D = new int[]{2130968742, 2130969965};
        ATTRS_7F040446_TO_7F04044E = new int[]{2130969670, 2130969678};
        ATTRS_7F04050E_TO_7F040549 = new int[]{2130969870, 2130969871, 2130969872, 2130969873, 2130969927, 2130969928, 2130969929};
        ATTRS_010104B6_TO_7F040311 = new int[]{16843958, 16844159, 2130969361};
        ATTRS_01010034_TO_7F040311 = new int[]{16842804, 16844159, 2130969361};
        ATTRS_7F04005A_TO_7F0402AC = new int[]{2130968666, 2130968823, 2130969260};
        ATTRS_7F040326_TO_7F040527 = new int[]{2130969382, 2130969384, 2130969534, 2130969752, 2130969895};
        // Five of these six ids also appear in ATTRS_01010002_TO_7F04053D on the next line, but
        // 16843232 does not, and the shared ids sit at different positions there.
        ATTRS_0101000E_TO_010101E0 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_01010002_TO_7F04053D = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968921,
                2130969198, 2130969199, 2130969543, 2130969684, 2130969917};
        ATTRS_010100AE_TO_7F040491 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969598, 2130969745};
        ATTRS_7F040386_TO_7F04038B = new int[]{2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483};
        ATTRS_7F040038_TO_7F040552 = new int[]{2130968632, 2130968635, 2130969023, 2130969523, 2130969525, 2130969573, 2130969602, 2130969603,
                2130969604, 2130969938};
        ATTRS_7F0403CA_TO_7F0403CD = new int[]{2130969546, 2130969549};
        ATTRS_7F04003E_TO_7F04045C = new int[]{2130968638, 2130968976, 2130969275, 2130969484, 2130969524, 2130969692};
        ATTRS_7F0401A4_TO_7F0402BC = new int[]{2130968996, 2130969276};
        ATTRS_7F0404C4_TO_7F0404C6 = new int[]{2130969796, 2130969797, 2130969798};
        ATTRS_01010155_TO_7F040446 = new int[]{16843093, 16843097, 16843173, 2130969387, 2130969670};
        // ATTRS_7F040027_TO_7F04036A holds 16 ids. Position 2 holds 2130969046, an id that also
        // appears in many other arrays here at other positions.
        ATTRS_7F040027_TO_7F04036A = new int[]{2130968615, 2130968666, 2130969046, 2130969225, 2130969226, 2130969231, 2130969232, 2130969236,
                2130969237, 2130969238, 2130969252, 2130969253, 2130969254, 2130969255, 2130969265, 2130969450};
        ATTRS_7F040254_TO_7F04044E = new int[]{2130969172, 2130969234, 2130969452, 2130969557, 2130969562, 2130969564, 2130969670, 2130969678};
        // ATTRS_010100B3_TO_7F04053E holds 36 ids. The pair 2130969670 and 2130969678 falls at
        // positions 29 and 30, not at the end as it does in several shorter arrays.
        ATTRS_010100B3_TO_7F04053E = new int[]{16842931, 16842964, 16842973, 16843039, 2130968707, 2130969015, 2130969016, 2130969034,
                2130969046, 2130969172, 2130969226, 2130969228, 2130969230, 2130969231, 2130969232, 2130969233,
                2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
                2130969251, 2130969253, 2130969255, 2130969257, 2130969450, 2130969670, 2130969678, 2130969746,
                2130969747, 2130969748, 2130969749, 2130969918};
        ATTRS_7F0400F4_TO_7F0404C2 = new int[]{2130968820, 2130969794};
        ATTRS_7F040047_TO_7F040541 = new int[]{2130968647, 2130969020, 2130969021, 2130969022, 2130969360, 2130969438, 2130969447, 2130969529,
                2130969538, 2130969551, 2130969644, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719,
                2130969919, 2130969920, 2130969921};
        ATTRS_01010176_TO_7F0403D2 = new int[]{16843126, 16843465, 2130969554};
        ATTRS_7F040483 = new int[]{2130969731};
        ATTRS_010100DC_TO_7F040577 = new int[]{16842972, 16843551, 2130969318, 2130969524, 2130969975};
        ATTRS_7F04034B = new int[]{2130969419};
        ATTRS_7F040383_TO_7F04056F = new int[]{2130969475, 2130969967};
        ATTRS_7F0403D4_TO_7F0403DB = new int[]{2130969556, 2130969563};
        ATTRS_010100C4_TO_7F040479 = new int[]{16842948, 16842987, 16842993, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
                2130969277, 2130969630, 2130969710, 2130969721};
        ATTRS_7F040284 = new int[]{2130969220};
        ATTRS_7F040078 = new int[]{2130968696};
        ATTRS_01010034_TO_7F040525 = new int[]{16842804, 16843087, 16843088, 2130968666, 2130968997, 2130968999, 2130969046, 2130969161,
                2130969180, 2130969534, 2130969743, 2130969744, 2130969893};
        ATTRS_01010034_TO_7F040578 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634,
                2130968649, 2130968656, 2130968666, 2130968825, 2130968908, 2130968998, 2130969167, 2130969172,
                2130969180, 2130969200, 2130969274, 2130969605, 2130969606, 2130969659, 2130969660, 2130969661,
                2130969750, 2130969759, 2130969964, 2130969976};
        ATTRS_7F040178_TO_7F040182 = new int[]{2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960,
                2130968961, 2130968962};
        // All seven consecutive ids 2130968928 to 2130968934 appear here.
        // ATTRS_0101013F_TO_7F040166 holds only five of them, with no 2130968930 or 2130968933.
        ATTRS_7F040160_TO_7F040490 = new int[]{2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130969670,
                2130969678, 2130969743, 2130969744};
        ATTRS_0101011F_TO_7F04044E_OF_8 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968691, 2130968951, 2130969670, 2130969678};
        // ATTRS_0101000E_TO_7F04054C holds 30 ids. Its last entry, 2130969932, is also the last
        // entry of ATTRS_7F04027B_TO_7F04054C.
        ATTRS_0101000E_TO_7F04054C = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969170, 2130969171, 2130969263, 2130969264,
                2130969476, 2130969867, 2130969868, 2130969869, 2130969874, 2130969875, 2130969876, 2130969880,
                2130969881, 2130969882, 2130969883, 2130969884, 2130969888, 2130969889, 2130969890, 2130969923,
                2130969924, 2130969925, 2130969930, 2130969931, 2130969932};
        ATTRS_7F04046B_TO_7F04046D = new int[]{2130969707, 2130969708, 2130969709};
        ATTRS_0101011F_TO_7F04044E_OF_10 = new int[]{16843039, 2130968613, 2130968636, 2130968663, 2130968666, 2130968667, 2130969046, 2130969439,
                2130969670, 2130969678};
        ATTRS_010100B2_TO_7F0403F9 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969593};
        ATTRS_010100D0_TO_7F040157 = new int[]{16842960, 2130968919};
        ATTRS_0101011C_TO_0101030D_ALT = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_01010199 = new int[]{16843161};
        ATTRS_7F0401A8 = new int[]{2130969000};
        // 16843074 sits at position 2 here and at position 0 of ATTRS_01010142_TO_7F04051F.
        ATTRS_01010124_TO_7F04054F = new int[]{16843044, 16843045, 16843074, 2130969693, 2130969714, 2130969761, 2130969762, 2130969764,
                2130969877, 2130969878, 2130969879, 2130969922, 2130969934, 2130969935};
        ATTRS_7F04056D = new int[]{2130969965};
        ATTRS_01010002_TO_0101014F = new int[]{16842754, 16842994, 16843087};
        // Twenty-two consecutive ids run from 2130969765 to 2130969786, followed by 2130969788,
        // 2130969789, 2130969791, 2130969792 and 2130969793 for 27 entries in total.
        ATTRS_7F0404A5_TO_7F0404C1 = new int[]{2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772,
                2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780,
                2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969788, 2130969789,
                2130969791, 2130969792, 2130969793};
        ATTRS_01010095_TO_7F0404FF = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969149, 2130969158, 2130969799, 2130969855};
        ATTRS_7F0404FA = new int[]{2130969850};
        // The 74 ids here are in ascending order. Positions 62 and 63 hold 2130969670 and
        // 2130969678, and position 73 holds 2130969758.
        ATTRS_0101000E_TO_7F04049E = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715, 2130968716,
                2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
                2130968725, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968977,
                2130968978, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058,
                2130969059, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969072,
                2130969073, 2130969077, 2130969174, 2130969175, 2130969176, 2130969177, 2130969183, 2130969184,
                2130969185, 2130969186, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969581,
                2130969582, 2130969583, 2130969595, 2130969596, 2130969597, 2130969670, 2130969678, 2130969724,
                2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969756, 2130969757,
                2130969758};
        ATTRS_01010034_TO_7F0401E5 = new int[]{16842804, 2130969060, 2130969061};
        // ATTRS_010100AF_TO_7F040532 holds 30 ids. The consecutive ids 2130968922 to 2130968927
        // sit at positions 5 to 10 here and at positions 3 to 8 of
        // ATTRS_7F040051_TO_7F040534_OF_29.
        ATTRS_010100AF_TO_7F040532 = new int[]{16842927, 16843072, 2130968733, 2130968833, 2130968834, 2130968922, 2130968923, 2130968924,
                2130968925, 2130968926, 2130968927, 2130969381, 2130969383, 2130969440, 2130969450, 2130969532,
                2130969533, 2130969593, 2130969751, 2130969753, 2130969754, 2130969894, 2130969898, 2130969899,
                2130969900, 2130969901, 2130969902, 2130969903, 2130969905, 2130969906};
        ATTRS_01010034_TO_7F04045A = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666, 2130969690};
        ATTRS_01010320_TO_7F040550 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969936};
        ATTRS_010100D0_TO_7F040553 = new int[]{16842960, 2130968655, 2130968915, 2130968916, 2130969039, 2130969276, 2130969521, 2130969573,
                2130969722, 2130969937, 2130969939};
        // 2130968919 at position 0 here is also position 1 of ATTRS_010100D0_TO_7F040157.
        ATTRS_7F040157_TO_7F04041B = new int[]{2130968919, 2130969624, 2130969625, 2130969626, 2130969627};
        ATTRS_01010000_TO_7F040509 = new int[]{16842752, 16842970, 2130969558, 2130969561, 2130969865};
        ATTRS_010100D4_TO_7F04005B = new int[]{16842964, 2130968666, 2130968667};
        ATTRS_010100C4 = new int[]{16842948};
        // This is the final assignment. Once it runs, every field declared above holds its value,
        // and class initialization completes.
        ATTRS_010100D0_TO_010100F3 = new int[]{16842960, 16842994, 16842995};
    }
}
