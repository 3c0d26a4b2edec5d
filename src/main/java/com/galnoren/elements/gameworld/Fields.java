/*
 * Builds the board's field layout and looks fields up by number. A static initializer fills two
 * pixel-coordinate tables for the four teams. Each constructor call rebuilds three static
 * collections: 40 track fields numbered 0 to 39, plus four start fields (101 to 104) and four
 * finish fields (201 to 204) per team. The static getField reads those collections, so a Fields
 * must be constructed before getField is called; until then the track list is empty. Because the
 * collections are static, each new Fields replaces the fields built by earlier instances, and all
 * callers share one set.
 */
package com.galnoren.elements.gameworld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fields {

    /**
     * Track fields in walking order. The list index equals the number passed as each Field's last
     * argument, and getField relies on this when it indexes the list with a field number below
     * 100.
     */
    static List<Field> fieldList = new ArrayList<Field>();

    /**
     * Maps team number (1 to 4) to a map from start-field number (101 to 104) to its Field;
     * rebuilt by initStartFinishFields.
     */
    static java.util.Map<Integer,java.util.Map<Integer,Field>> startFieldsList = new HashMap<Integer, java.util.Map<Integer,Field>>();

    /**
     * Maps team number (1 to 4) to a map from finish-field number (201 to 204) to its Field.
     */
    static java.util.Map<Integer,java.util.Map<Integer,Field>> finishFieldsList = new HashMap<Integer, java.util.Map<Integer,Field>>();

    /**
     * Start-field coordinates. The list index is the team number minus one, the inner key is the
     * start-field number 101 to 104, and the innermost map holds the keys "X" and "Y".
     */
    static List<java.util.Map<Integer,java.util.Map<String,Integer>>> START_POSITIONS = new ArrayList<java.util.Map<Integer,java.util.Map<String,Integer>>>();

    /**
     * Finish-field coordinates in the same layout as START_POSITIONS, keyed 201 to 204; assigned
     * inside the static block rather than here.
     */
    static List<java.util.Map<Integer,java.util.Map<String, Integer>>> FINISH_POSITIONS;

    static {
        // Creates all four team maps and every inner coordinate map first, so the put calls below
        // can chain get(...).get(...) without reaching a missing entry.
        for (int i = 0; i < 4; i++) {
            START_POSITIONS.add(new HashMap<Integer,java.util.Map<String, Integer>>());
            for(int j = 101; j <= 104; j++)
                START_POSITIONS.get(i).put(j,new HashMap<String,Integer>());
        }

        // Index 0 holds team 1's start spots, so team 1, field 101 resolves to (389, 370). The
        // teams are filled in the order 0, 3, 2, 1; the order does not matter because each put
        // targets its index directly.
        START_POSITIONS.get(0).get(101).put("X",389);
        START_POSITIONS.get(0).get(101).put("Y",370);

        START_POSITIONS.get(0).get(102).put("X",405);
        START_POSITIONS.get(0).get(102).put("Y",393);

        START_POSITIONS.get(0).get(103).put("X",357);
        START_POSITIONS.get(0).get(103).put("Y",402);

        START_POSITIONS.get(0).get(104).put("X",338);
        START_POSITIONS.get(0).get(104).put("Y",378);

        START_POSITIONS.get(3).get(101).put("X",727);
        START_POSITIONS.get(3).get(101).put("Y",312);

        START_POSITIONS.get(3).get(102).put("X",743);
        START_POSITIONS.get(3).get(102).put("Y",335);

        START_POSITIONS.get(3).get(103).put("X",695);
        START_POSITIONS.get(3).get(103).put("Y",344);

        START_POSITIONS.get(3).get(104).put("X",676);
        START_POSITIONS.get(3).get(104).put("Y",320);

        START_POSITIONS.get(2).get(101).put("X",846);
        START_POSITIONS.get(2).get(101).put("Y",475);

        START_POSITIONS.get(2).get(102).put("X",862);
        START_POSITIONS.get(2).get(102).put("Y",498);

        START_POSITIONS.get(2).get(103).put("X",814);
        START_POSITIONS.get(2).get(103).put("Y",507);

        START_POSITIONS.get(2).get(104).put("X",795);
        START_POSITIONS.get(2).get(104).put("Y",483);

        START_POSITIONS.get(1).get(101).put("X",505);
        START_POSITIONS.get(1).get(101).put("Y",533);

        START_POSITIONS.get(1).get(102).put("X",522);
        START_POSITIONS.get(1).get(102).put("Y",556);

        START_POSITIONS.get(1).get(103).put("X",475);
        START_POSITIONS.get(1).get(103).put("Y",565);

        START_POSITIONS.get(1).get(104).put("X",458);
        START_POSITIONS.get(1).get(104).put("Y",542);

        // Built the same way as START_POSITIONS, but with keys 201 to 204.
        FINISH_POSITIONS = new ArrayList<java.util.Map<Integer, java.util.Map<String, Integer>>>();
        for (int i = 0; i < 4; i++) {
            FINISH_POSITIONS.add(new HashMap<Integer,java.util.Map<String, Integer>>());
            for(int j = 201; j <= 204; j++)
                FINISH_POSITIONS.get(i).put(j,new HashMap<String,Integer>());
        }


        FINISH_POSITIONS.get(0).get(201).put("X",533);
        FINISH_POSITIONS.get(0).get(201).put("Y",339);

        FINISH_POSITIONS.get(0).get(202).put("X",550);
        FINISH_POSITIONS.get(0).get(202).put("Y",363);

        FINISH_POSITIONS.get(0).get(203).put("X",567);
        FINISH_POSITIONS.get(0).get(203).put("Y",385);

        FINISH_POSITIONS.get(0).get(204).put("X",585);
        FINISH_POSITIONS.get(0).get(204).put("Y",411);

        FINISH_POSITIONS.get(3).get(201).put("X",809);
        FINISH_POSITIONS.get(3).get(201).put("Y",404);

        FINISH_POSITIONS.get(3).get(202).put("X",760);
        FINISH_POSITIONS.get(3).get(202).put("Y",412);

        FINISH_POSITIONS.get(3).get(203).put("X",712);
        FINISH_POSITIONS.get(3).get(203).put("Y",420);

        FINISH_POSITIONS.get(3).get(204).put("X",662);
        FINISH_POSITIONS.get(3).get(204).put("Y",429);

        FINISH_POSITIONS.get(2).get(201).put("X",674);
        FINISH_POSITIONS.get(2).get(201).put("Y",538);

        FINISH_POSITIONS.get(2).get(202).put("X",657);
        FINISH_POSITIONS.get(2).get(202).put("Y",515);

        FINISH_POSITIONS.get(2).get(203).put("X",641);
        FINISH_POSITIONS.get(2).get(203).put("Y",491);

        FINISH_POSITIONS.get(2).get(204).put("X",625);
        FINISH_POSITIONS.get(2).get(204).put("Y",468);

        FINISH_POSITIONS.get(1).get(201).put("X",398);
        FINISH_POSITIONS.get(1).get(201).put("Y",473);

        FINISH_POSITIONS.get(1).get(202).put("X",447);
        FINISH_POSITIONS.get(1).get(202).put("Y",465);

        FINISH_POSITIONS.get(1).get(203).put("X",496);
        FINISH_POSITIONS.get(1).get(203).put("Y",457);

        FINISH_POSITIONS.get(1).get(204).put("X",548);
        FINISH_POSITIONS.get(1).get(204).put("Y",448);

    }

    /**
     * Rebuilds the track before the start and finish fields. Both steps clear their static
     * collections first, so repeated construction does not append duplicates.
     */
    public Fields() {
        initBoardFields();
        initStartFinishFields();
    }

    /**
     * Adds the 40 track fields as (x, y, first side, second side, content, number), all EMPTY. The
     * two WalkSide values stay the same along a straight run and change at corner fields such as
     * 4, 8, 10 and 14. For example, field 3 has UP/DOWN and field 4 has LEFT/DOWN.
     */
    private void initBoardFields()
    {
        // Clearing first matters because fieldList is static. Without it, a second Fields would
        // leave 80 entries and getFieldCount would report 80.
        fieldList.clear();

        // Each field's last argument is its list position, so adding or reordering fields must
        // keep the two in step.
        Field field1 = new Field(461,325, Field.WalkSide.UP, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,0);
        Fields.fieldList.add(field1);

        Field field2 = new Field(476,348, Field.WalkSide.UP, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,1);
        Fields.fieldList.add(field2);

        Field field3 = new Field(493,371, Field.WalkSide.UP, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,2);
        Fields.fieldList.add(field3);

        Field field4 = new Field(510,395, Field.WalkSide.UP, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,3);
        Fields.fieldList.add(field4);

        Field field5 = new Field(529,421, Field.WalkSide.LEFT, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,4);
        Fields.fieldList.add(field5);

        Field field6 = new Field(476,430, Field.WalkSide.LEFT, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,5);
        Fields.fieldList.add(field6);

        Field field7 = new Field(428,438, Field.WalkSide.LEFT, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,6);
        Fields.fieldList.add(field7);

        Field field8 = new Field(380,446, Field.WalkSide.LEFT, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,7);
        Fields.fieldList.add(field8);

        Field field9 = new Field(331,454, Field.WalkSide.UP, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,8);
        Fields.fieldList.add(field9);

        Field field10 = new Field(351,481, Field.WalkSide.UP, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,9);
        Fields.fieldList.add(field10);

        Field field11 = new Field(370,510, Field.WalkSide.RIGHT, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,10);
        Fields.fieldList.add(field11);

        Field field12 = new Field(419,502, Field.WalkSide.RIGHT, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,11);
        Fields.fieldList.add(field12);

        Field field13 = new Field(469,494, Field.WalkSide.RIGHT, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,12);
        Fields.fieldList.add(field13);

        Field field14 = new Field(517,485, Field.WalkSide.RIGHT, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,13);
        Fields.fieldList.add(field14);

        Field field15 = new Field(568,477, Field.WalkSide.UP, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,14);
        Fields.fieldList.add(field15);

        Field field16 = new Field(584,500, Field.WalkSide.UP, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,15);
        Fields.fieldList.add(field16);

        Field field17 = new Field(601,525, Field.WalkSide.UP, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,16);
        Fields.fieldList.add(field17);

        Field field18 = new Field(618,548, Field.WalkSide.UP, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,17);
        Fields.fieldList.add(field18);

        Field field19 = new Field(635,572, Field.WalkSide.RIGHT, Field.WalkSide.DOWN, Field.FieldContent.EMPTY,18);
        Fields.fieldList.add(field19);

        Field field20 = new Field(692,562, Field.WalkSide.RIGHT, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,19);
        Fields.fieldList.add(field20);

        Field field21 = new Field(751,552, Field.WalkSide.DOWN, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,20);
        Fields.fieldList.add(field21);

        Field field22 = new Field(733,528, Field.WalkSide.DOWN, Field.WalkSide.UP, Field.FieldContent.EMPTY,21);
        Fields.fieldList.add(field22);

        Field field23 = new Field(715,504, Field.WalkSide.DOWN, Field.WalkSide.UP, Field.FieldContent.EMPTY,22);
        Fields.fieldList.add(field23);

        Field field24 = new Field(699,481, Field.WalkSide.DOWN, Field.WalkSide.UP, Field.FieldContent.EMPTY,23);
        Fields.fieldList.add(field24);

        Field field25 = new Field(682,458, Field.WalkSide.RIGHT, Field.WalkSide.UP, Field.FieldContent.EMPTY,24);
        Fields.fieldList.add(field25);

        Field field26 = new Field(733,449, Field.WalkSide.RIGHT, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,25);
        Fields.fieldList.add(field26);

        Field field27 = new Field(781,441, Field.WalkSide.RIGHT, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,26);
        Fields.fieldList.add(field27);

        Field field28 = new Field(831,433, Field.WalkSide.RIGHT, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,27);
        Fields.fieldList.add(field28);

        Field field29 = new Field(881,424, Field.WalkSide.DOWN, Field.WalkSide.LEFT, Field.FieldContent.EMPTY,28);
        Fields.fieldList.add(field29);

        Field field30 = new Field(860,395, Field.WalkSide.DOWN, Field.WalkSide.UP, Field.FieldContent.EMPTY,29);
        Fields.fieldList.add(field30);

        Field field31 = new Field(840,368, Field.WalkSide.LEFT, Field.WalkSide.UP, Field.FieldContent.EMPTY,30);
        Fields.fieldList.add(field31);

        Field field32 = new Field(790,377, Field.WalkSide.LEFT, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,31);
        Fields.fieldList.add(field32);

        Field field33 = new Field(741,385, Field.WalkSide.LEFT, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,32);
        Fields.fieldList.add(field33);

        Field field34 = new Field(691,394, Field.WalkSide.LEFT, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,33);
        Fields.fieldList.add(field34);

        Field field35 = new Field(642,402, Field.WalkSide.DOWN, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,34);
        Fields.fieldList.add(field35);

        Field field36 = new Field(624,376, Field.WalkSide.DOWN, Field.WalkSide.UP, Field.FieldContent.EMPTY,35);
        Fields.fieldList.add(field36);

        Field field37 = new Field(607,353, Field.WalkSide.DOWN, Field.WalkSide.UP, Field.FieldContent.EMPTY,36);
        Fields.fieldList.add(field37);

        Field field38 = new Field(590,329, Field.WalkSide.DOWN, Field.WalkSide.UP, Field.FieldContent.EMPTY,37);
        Fields.fieldList.add(field38);

        Field field39 = new Field(573,305, Field.WalkSide.LEFT, Field.WalkSide.UP, Field.FieldContent.EMPTY,38);
        Fields.fieldList.add(field39);

        Field field40 = new Field(517,315, Field.WalkSide.LEFT, Field.WalkSide.RIGHT, Field.FieldContent.EMPTY,39);
        Fields.fieldList.add(field40);
    }

    /**
     * For each team i from 1 to 4, reads coordinates at index i-1 of START_POSITIONS and
     * FINISH_POSITIONS. For example, team 2, field 201 comes from FINISH_POSITIONS.get(1) as (398,
     * 473).
     */
    private void initStartFinishFields() {
        startFieldsList.clear();
        finishFieldsList.clear();
        for (int i = 1; i <=4; i++) {
            startFieldsList.put(i,new HashMap<Integer,Field>());
            for (int j = 101; j <= 104; j++) {
                // Start fields pass the team's start side as both WalkSide arguments, so team 1's
                // field 101 gets RIGHT twice; the key j also becomes the Field's number.
                Field field = new Field(START_POSITIONS.get(i-1).get(j).get("X"),START_POSITIONS.get(i-1).get(j).get("Y"), getStartSideForTeam(i), getStartSideForTeam(i), Field.FieldContent.EMPTY,j);
                startFieldsList.get(i).put(j,field);
            }

            finishFieldsList.put(i,new HashMap<Integer,Field>());
            for (int j = 201; j <= 204; j++) {
                // Finish fields likewise get the team's finish side twice; team 3's finish fields
                // get DOWN.
                Field field = new Field(FINISH_POSITIONS.get(i-1).get(j).get("X"), FINISH_POSITIONS.get(i-1).get(j).get("Y"), getFinishSideForTeam(i), getFinishSideForTeam(i), Field.FieldContent.EMPTY,j);
                finishFieldsList.get(i).put(j,field);
            }
        }
    }

    /**
     * Maps teams 1 to 4 to RIGHT, DOWN, LEFT and UP. Any other number gives NOSIDE, though
     * initStartFinishFields passes only 1 to 4.
     */
    private Field.WalkSide getStartSideForTeam(int teamNumber)
    {
        Field.WalkSide walkSide;
        switch(teamNumber)
        {
            case 1: walkSide=Field.WalkSide.RIGHT;
                break;
            case 2: walkSide=Field.WalkSide.DOWN;
                break;
            case 3: walkSide=Field.WalkSide.LEFT;
                break;
            case 4: walkSide=Field.WalkSide.UP;
                break;
            default:walkSide = Field.WalkSide.NOSIDE;
        }
        return walkSide;
    }

    /**
     * Maps teams 1 to 4 to UP, RIGHT, DOWN and LEFT, and falls back to NOSIDE otherwise.
     */
    private Field.WalkSide getFinishSideForTeam(int teamNumber)
    {
        Field.WalkSide walkSide;
        switch(teamNumber)
        {
            case 1: walkSide=Field.WalkSide.UP;
                break;
            case 2: walkSide=Field.WalkSide.RIGHT;
                break;
            case 3: walkSide=Field.WalkSide.DOWN;
                break;
            case 4: walkSide=Field.WalkSide.LEFT;
                break;
            default:walkSide = Field.WalkSide.NOSIDE;
        }
        return walkSide;
    }

    /**
     * Chooses the collection by number range. Below 100 the number indexes fieldList and
     * teamNumber is ignored; 100 to 199 looks in the team's start map; 200 to 299 looks in its
     * finish map; 300 or more returns null. Valid inputs are 0 to 39, or 101 to 104 and 201 to 204
     * with a team of 1 to 4. For example, getField(202, 3) returns team 3's second finish field.
     */
    static public Field getField(int fieldNumber, Integer teamNumber)
    {
        Field returnedField = null;
        // A number from 40 to 99, or a negative one, throws IndexOutOfBoundsException from the
        // list. A team with no entry in the start or finish map, including null, makes the chained
        // get throw NullPointerException. An unknown number inside a valid team's range, such as
        // 150, returns null.
        if(fieldNumber < 100)
            returnedField = Fields.fieldList.get(fieldNumber);
        else if(fieldNumber < 200)
            returnedField = startFieldsList.get(teamNumber).get(fieldNumber);
        else if(fieldNumber < 300)
            returnedField = finishFieldsList.get(teamNumber).get(fieldNumber);

        return returnedField;
    }

    /**
     * Returns 40 once a Fields has been constructed and 0 before that, since the static list is
     * filled by the constructor.
     */
    public int getFieldCount()
    {
        return fieldList.size();
    }


}
