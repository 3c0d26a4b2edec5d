/*
 * Single shared holder of player options (speed level and sound switch) and of a saved match,
 * which it writes to and reads from the libGDX preferences store "profile1". save turns the
 * SaveStruct's four teams of four pirates and its item lists into short text entries, one key per
 * kind; load parses those entries back, moving and flagging the pirates already in
 * saveStruct.teamsList and replacing the item lists with new objects. teamsList therefore has to
 * hold four teams of four pirates before either call, and isLoadData reports whether saved entries
 * are there.
 */
package com.galnoren.platform;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.galnoren.elements.gameworld.Bomb;
import com.galnoren.elements.gameworld.Container;
import com.galnoren.elements.gameworld.Field;
import com.galnoren.elements.gameworld.Fields;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.elements.gameworld.PiratesTeam;
import com.galnoren.elements.gameworld.SleepingPill;

import java.util.ArrayList;
import java.util.List;

public class Settings {
	private static Settings instance = null;
	/**
	 * Shared buffer: save reads from it, load writes into it and returns it.
	 */
	public SaveStruct saveStruct;
	boolean isContinue;
	/**
	 * Speed level 1, 2 or 3; getAnimationSpeed maps it to a step value.
	 */
	private int speed;
	private boolean isPlaySound;
	/**
	 * Opened lazily by save, load and isLoadData; clearSaveData uses it directly, so one of those
	 * must have run first.
	 */
	Preferences prefs;
	
	/**
	 * One match snapshot: teams, item lists and the value stored under actualteamnumber.
	 */
	public class SaveStruct
	{
		public List<PiratesTeam> teamsList;
		public List<Container> containers;
		public List<Bomb> bombs;
		public List<SleepingPill> sleepingPills;
		public int actualTeamNumber;
	}

	private Settings() 
	{
		isContinue=false;
		prefs=null;
		saveStruct= new SaveStruct();
		isPlaySound=true;
		speed=1;
	}
    
	/**
	 * Creates the instance on first call; later calls return the same object with its saveStruct
	 * and prefs.
	 */
	public static Settings getInstance() {
		if (instance == null)
			instance = new Settings();
	return instance;
	}

	/**
	 * Pairs a height with a zoom factor; getBestZoom does not consult it and returns 1.
	 */
	public static enum PredefHeight
	{
		h700(700f,0.6f),
		h230(250f,1f);
		
		float height;
		float zoom;
		
		PredefHeight(float h, float z)
		{
			this.height=h;
			this.zoom=z;
		}
		public float getHeight()	{			return this.height;		}
		public float getZoom()		{			return this.zoom;		}
	}
	public float getBestZoom()
	{
		return 1f;
	}
	
	/**
	 * Each helper overwrites its own key; the single flush at the end persists them together.
	 */
	public void save()
	{
		if (prefs == null)
			prefs = Gdx.app.getPreferences("profile1");

		savePiratesPositions();
		saveContainers();
		saveBombs();
		saveSleepingPills();
		savePrisons();
		saveSleepingPirates();
		prefs.putInteger("actualteamnumber", saveStruct.actualTeamNumber);

		prefs.flush();
	}
	
	private void savePiratesPositions()
	{
		// entries "p<team><pirate>f<field>e" for 4 teams of 4 pirates
		String entries="";
		for (int i=0;i<4;i++)
			for (int j=0;j<4;j++)
			{
				// The team and pirate indexes take one digit each, while the field number may have
				// several, e.g. team 2, pirate 3 on field 17 gives "p23f17e".
				int f=saveStruct.teamsList.get(i).getPirate(j).getActualField().getFieldNumber();
				entries+="p"+i+j+"f"+f+"e";
			}
		prefs.putString("piratespositions", entries);
	}
	/**
	 * Records only pirates whose effect state is PRISON, as "p<team><pirate>r<turns left>e"; an
	 * empty string means no prisoners.
	 */
	private void savePrisons()
	{
		String entries="";
		for (int i=0;i<4;i++)
			for (int j=0;j<4;j++)
			{
				Pirate.EffectState e = saveStruct.teamsList.get(i).getPirate(j).getEffectState();
				if (e.equals(Pirate.EffectState.PRISON))
				{
					entries+="p"+i+j+"r"+saveStruct.teamsList.get(i).getPirate(j).getRoundsSleep()+"e";
				}
			}
		prefs.putString("prisons", entries);
	}
	/**
	 * Same format as prisons, but selects by State SLEEP rather than EffectState; both store
	 * getRoundsSleep, so one counter serves both.
	 */
	private void saveSleepingPirates()
	{
		String entries="";
		for (int i=0;i<4;i++)
			for (int j=0;j<4;j++)
			{
				Pirate.State e = saveStruct.teamsList.get(i).getPirate(j).getState();
				if (e.equals(Pirate.State.SLEEP))
				{
					entries+="p"+i+j+"r"+saveStruct.teamsList.get(i).getPirate(j).getRoundsSleep()+"e";
				}
			}
		prefs.putString("sleepingpirates", entries);
	}
	/**
	 * One "c<field>e" per container in list order, e.g. fields 5 and 12 give "c5ec12e"; an empty
	 * list stores an empty string.
	 */
	private void saveContainers()
	{
		String entries="";
		for (int i=0;i<saveStruct.containers.size();i++)
		{
				int f=saveStruct.containers.get(i).getField().getFieldNumber();
				entries+="c"+f+"e";				
		}
		prefs.putString("containers", entries);
	}
	/**
	 * Same format as containers, with prefix "b".
	 */
	private void saveBombs()
	{
		String entries="";
		for (int i=0;i<saveStruct.bombs.size();i++)
		{
				int f=saveStruct.bombs.get(i).getField().getFieldNumber();
				entries+="b"+f+"e";				
		}
		prefs.putString("bombs", entries);
	}
	/**
	 * Same format as containers, with prefix "s".
	 */
	private void saveSleepingPills()
	{
		String entries="";
		for (int i=0;i<saveStruct.sleepingPills.size();i++)
		{
				int f=saveStruct.sleepingPills.get(i).getField().getFieldNumber();
				entries+="s"+f+"e";				
		}
		prefs.putString("sleepingpills", entries);
	}
	
	/**
	 * Any exception while parsing is swallowed and load returns null, but whatever was already
	 * parsed stays applied to saveStruct and its fields.
	 */
	public SaveStruct load()
	{
		SaveStruct ss=null;
		if (prefs == null)
			prefs = Gdx.app.getPreferences("profile1");
		try {
					
			loadPiratesPositions();
			loadContainers();
			loadBombs();
			loadSleepingPills();
			loadPrisons();
			loadSleepingPirates();

			// A missing key reads as 0.
			saveStruct.actualTeamNumber=(prefs.getInteger("actualteamnumber"));
			ss=saveStruct;
			
		}
		catch (Exception e) { 
		}
		return ss;
	}
	/**
	 * Returns true only when the "prisons" key exists and the piratespositions string is
	 * non-empty.
	 */
	public boolean isLoadData()
	{
		if (prefs == null)
			prefs = Gdx.app.getPreferences("profile1");
		
		String d=null;
		d=prefs.getString("prisons");
		if (d==null || !prefs.contains("prisons"))
			return false;
		d=prefs.getString("sleepingpirates");
		if (d==null || !prefs.contains("prisons"))
			return false;
		d=prefs.getString("piratespositions");
		if (d==null || !prefs.contains("prisons") || d.equals(""))
			return false;
		d=prefs.getString("containers");
		if (d==null || !prefs.contains("prisons"))
			return false;
		d=prefs.getString("bombs");
		if (d==null || !prefs.contains("prisons"))
			return false;
		d=prefs.getString("sleepingpills");
		if (d==null || !prefs.contains("prisons"))
			return false;
		
		return true;
	}
	/**
	 * Finds each "p", reads the one-digit team and pirate after it, then the number between the
	 * next "r" and "e"; "p21r3e" puts team 2, pirate 1 in PRISON for 3 rounds. i0++ steps past the
	 * current "p" so the next search finds the following entry; an empty string ends the loop at
	 * once.
	 */
	private void loadPrisons()
	{
		String prisons=prefs.getString("prisons");
		int i0=0;

		while(true)
		{
			if (prisons.indexOf("p",i0)==-1) break;
			i0=prisons.indexOf("p",i0);
			int team=new Integer(prisons.substring(i0+1,i0+2));
			int pirate=new Integer(prisons.substring(i0+2,i0+3));
			
			saveStruct.teamsList.get(team).getPirate(pirate).setEffectState(Pirate.EffectState.PRISON);
			saveStruct.teamsList.get(team).getPirate(pirate).setRoundsSleep(new Integer(prisons.substring(prisons.indexOf("r",i0)+1,prisons.indexOf("e",i0))));
			i0++;
		}
	}
	/**
	 * Same scan as loadPrisons, setting State SLEEP instead of the effect state.
	 */
	private void loadSleepingPirates()
	{
		String sleepingPirates=prefs.getString("sleepingpirates");
		int i0=0;

		while(true)
		{
			if (sleepingPirates.indexOf("p",i0)==-1) break;
			i0=sleepingPirates.indexOf("p",i0);
			int team=new Integer(sleepingPirates.substring(i0+1,i0+2));
			int pirate=new Integer(sleepingPirates.substring(i0+2,i0+3));
			
			saveStruct.teamsList.get(team).getPirate(pirate).setState(Pirate.State.SLEEP);
			saveStruct.teamsList.get(team).getPirate(pirate).setRoundsSleep(new Integer(sleepingPirates.substring(sleepingPirates.indexOf("r",i0)+1,sleepingPirates.indexOf("e",i0))));
			i0++;
		}
	}
	/**
	 * "p23f17e" moves team 2, pirate 3 to field 17, for every entry in the string.
	 */
	private void loadPiratesPositions()
	{
		String piratesPositions=prefs.getString("piratespositions");
		int i0=0;

		while(true)
		{
			if (piratesPositions.indexOf("p",i0)==-1) break;
			i0=piratesPositions.indexOf("p",i0);
			int team=new Integer(piratesPositions.substring(i0+1,i0+2));
			int pirate=new Integer(piratesPositions.substring(i0+2,i0+3));
			
			int fieldnumber=new Integer(piratesPositions.substring(piratesPositions.indexOf("f",i0)+1,piratesPositions.indexOf("e",i0)));
			// The team is passed as 1 to 4, one above the index written in the entry.
			Field field=Fields.getField(fieldnumber,team+1);
			
			saveStruct.teamsList.get(team).getPirate(pirate).updateActualField(field);
			// Offsets by feetCoordinates so the pirate's feet, not its corner, sit on the field's
			// point.
			saveStruct.teamsList.get(team).getPirate(pirate).x=field.getX()-(int)Pirate.feetCoordinates.x;
			saveStruct.teamsList.get(team).getPirate(pirate).y=field.getY()-(int)Pirate.feetCoordinates.y;
			i0++;
		}
	}
	/**
	 * Creates new IDLE containers, marks each field as holding one, and replaces the whole list;
	 * an empty string yields an empty list.
	 */
	private void loadContainers()
	{
		String containers=prefs.getString("containers");
		int i0=0;

		List<Container> ret=new ArrayList<Container>();
		while(true)
		{
			if (containers.indexOf("c",i0)==-1) break;
			i0=containers.indexOf("c",i0);
			int fieldnumber=new Integer(containers.substring(i0+1,containers.indexOf("e",i0)));
			Field field=Fields.getField(fieldnumber,null);
			Container c=new Container(field);
			c.setState(Container.ContainerState.IDLE);
			field.updateFieldContent(Field.FieldContent.CONTAINER,-1);
			ret.add(c);
			
			i0++;
		}
		saveStruct.containers=ret;
	}
	/**
	 * Same scan with prefix "b"; bombs get no state set.
	 */
	private void loadBombs()
	{
		String bombs=prefs.getString("bombs");
		int i0=0;

		List<Bomb> ret=new ArrayList<Bomb>();
		while(true)
		{
			if (bombs.indexOf("b",i0)==-1) break;
			i0=bombs.indexOf("b",i0);
			int fieldnumber=new Integer(bombs.substring(i0+1,bombs.indexOf("e",i0)));
			Field field=Fields.getField(fieldnumber,null);
			field.updateFieldContent(Field.FieldContent.BOMB,-1);
			Bomb b=new Bomb(field);
			
			ret.add(b);
			
			i0++;
		}
		saveStruct.bombs=ret;
	}
	/**
	 * Same scan with prefix "s"; each pill is set IDLE.
	 */
	private void loadSleepingPills()
	{
		String sleepingPills=prefs.getString("sleepingpills");
		int i0=0;

		List<SleepingPill> ret=new ArrayList<SleepingPill>();
		while(true)
		{
			if (sleepingPills.indexOf("s",i0)==-1) break;
			i0=sleepingPills.indexOf("s",i0);
			int fieldnumber=new Integer(sleepingPills.substring(i0+1,sleepingPills.indexOf("e",i0)));
			Field field=Fields.getField(fieldnumber,null);
			field.updateFieldContent(Field.FieldContent.SLEEPINGPILL,-1);
			SleepingPill b=new SleepingPill(field);
			b.setState(SleepingPill.State.IDLE);
			ret.add(b);
			
			i0++;
		}
		saveStruct.sleepingPills=ret;
	}
	public void fillStartValues()
	{
	}
	public void updateOperationalSettings()
	{
	}
	public boolean isContinue() {
		return isContinue;
	}
	public void setContinue(boolean isContinue) {
		this.isContinue=isContinue;
	}
	/**
	 * clear already drops every key in the profile, so afterwards isLoadData returns false; flush
	 * writes the change out.
	 */
	public void clearSaveData() 
	{
		prefs.clear();
		prefs.remove("prisons");
		prefs.remove("sleepingpirates");
		prefs.remove("piratespositions");
		prefs.remove("containers");
		prefs.remove("bombs");
		prefs.flush();
	}
	
	/**
	 * Higher levels give smaller values: 1 and any unknown level give 0.04, 2 gives 0.02, 3 gives
	 * 0.01.
	 */
	public float getAnimationSpeed()
	{
		float ret;
		switch (speed)
		{
		case 2:
			ret=0.02f;
		break;
		case 3:
			ret=0.01f;
		break;
		case 1:
			default:
				ret=0.04f;
			break;
		}
		return ret;
	}
	public int getSpeed()
	{
		return speed;
	}
	/**
	 * Alternates between 1 and 3; 2 or any other value falls back to 1, so this never sets level
	 * 2.
	 */
	public void toggleSpeed()
	{
		switch (speed)
		{
		case 1:
			speed=3;
		break;
		case 2:
		case 3:
			default:
				speed=1;
			break;
		}
	}
	
	public boolean isPlaySound()
	{
		return isPlaySound;
	}
	public void togglePlaySound()
	{
		if (isPlaySound==true) isPlaySound=false;
		else isPlaySound=true;
		
		System.out.println("DEG: ISPLAYSOUND: "+isPlaySound);

	}
	
	/**
	 * Plays the Music for this type at volume 0.3, and only while sound is on.
	 */
	public void playSound(ContentManager cm, ContentManager.TextureType tt)
	{
		if (isPlaySound==true) 
			cm.getMusic(tt).play(0.3f);
	}
	
	public void playSound(ContentManager cm, ContentManager.TextureType tt, float volume)
	{
		if (isPlaySound==true) 
			cm.getMusic(tt).play(volume);
	}
}
