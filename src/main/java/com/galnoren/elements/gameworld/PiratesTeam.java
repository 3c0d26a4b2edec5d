/*
 * Creates four pirates for one team and keeps the index of the focused one. Each pirate is placed
 * on the field that Fields.getField returns for 101 to 104 and this team. Static tables map team
 * numbers 1 to 4 to their start and finish field numbers.
 */
package com.galnoren.elements.gameworld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PiratesTeam {
  
  static final java.util.Map<Integer,Integer> START_FIELD_NUMBERS= new HashMap<Integer, Integer>();
  static final java.util.Map<Integer,Integer> FINISH_FIELD_NUMBERS= new HashMap<Integer, Integer>();
  

  static {
      START_FIELD_NUMBERS.put(1, 0);
      START_FIELD_NUMBERS.put(2, 10);
      START_FIELD_NUMBERS.put(3, 20);
      START_FIELD_NUMBERS.put(4, 30);
      // Each finish field is the one just before another team's start, wrapping for team 1: it
      // starts at 0 and finishes at 39.
      FINISH_FIELD_NUMBERS.put(1, 39);
      FINISH_FIELD_NUMBERS.put(2, 9);
      FINISH_FIELD_NUMBERS.put(3, 19);
      FINISH_FIELD_NUMBERS.put(4, 29);
     
  }

  List<Pirate> team = new ArrayList<Pirate>();
  /**
   * Index into team (0 to 3), so the default of 1 focuses the second pirate.
   */
  int choosedPirateNumber = 1;
  int teamNumber;
  public PiratesTeam(int teamNumber){
    this.teamNumber=teamNumber;
    createAndSetUpPirates(teamNumber);
  }
  
  private void createAndSetUpPirates(int teamNumber) {
    Pirate pirate;
    for(int i=101; i<=104;i++){
      pirate=new Pirate(Pirate.Type.CAPTAIN,Fields.getField(i, teamNumber) , this,"Pirate"+teamNumber+(i-100),i-100);
      team.add(pirate);     
    }
  }


  public void changeFocusedPirate(Pirate pirate){
    // indexOf uses Pirate.equals, which gives the first pirate of this team on the same field, or
    // -1, after which getFocusedPirate throws.
    choosedPirateNumber=team.indexOf(pirate);
  }

  public Pirate getFocusedPirate(){
    return team.get(choosedPirateNumber);
  }
 
  public Pirate getPirate(int index){
    return team.get(index);
  }
  
  public int getTeamNumber() {
    return teamNumber;
  }

  public int getStartFieldNumber() {
     return START_FIELD_NUMBERS.get(teamNumber);
  }

  public int getFinishFieldNumber() {
    return FINISH_FIELD_NUMBERS.get(teamNumber);
 }

  /**
   * Returns null when no pirate stands on that field.
   */
  public Pirate getPirateOnField(int number) {
    Pirate pirate=null;
    for(int i=0; i<4;i++){
      if(team.get(i).getActualField().fieldNumber==number){
        pirate=team.get(i);
        break;
      }
    }
    return pirate;
  }

  @Override
  public String toString() {
    String str="";
    for(int i=0; i<4; i++){
      str+="P"+teamNumber+(i+1);
      str+="F"+team.get(i).getActualField().getFieldNumber();
    }
    return str;
  }
  
  
  
}
