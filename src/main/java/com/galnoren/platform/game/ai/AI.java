/*
 * Drives a computer player on top of GameWorld by imitating the touches a human would make. Each
 * call to doAIStuff checks whether the delay of the current ScheduledAction has passed since
 * actualTimeStamp. It then either carries out the pending action or, when none is pending, reads
 * the game State and picks one. Carrying out an action writes a pirate name, field name or dice
 * flag into the shared GameContactListener.cm and calls aiDoInput, which applies the state changes
 * a real touch would; a later RELEASE step clears those values. The choose helpers rank pirates
 * and fields by their distance from each team's start field on a track whose numbers wrap after
 * 40.
 */
package com.galnoren.platform.game.ai;

import com.galnoren.elements.gameworld.Field;
import com.galnoren.elements.gameworld.Fields;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.elements.gameworld.PiratesTeam;
import com.galnoren.helpers.Animation;
import com.galnoren.platform.MyGdxGame;
import com.galnoren.platform.Settings;
import com.galnoren.platform.Util;
import com.galnoren.platform.game.Camera;
import com.galnoren.platform.game.Debugger;
import com.galnoren.platform.game.GameContactListener;
import com.galnoren.platform.game.GameWorld;
import com.galnoren.platform.game.WorldController;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AI extends GameWorld {

	/**
	 * Steps of the simulated input cycle, each paired with the delay that must pass before it
	 * runs; NONE has zero delay, so the next state-driven decision follows on the next eligible
	 * call.
	 */
	public enum ScheduledAction {
		//TODO AI ma byc szybsze
		ROLL(300,300), TOUCH(1000,500), MOVE(1000,500), PICKPIRATE(300,300), DROPPIRATE(300,300), RELEASE(1000,500), RELEASEPICKEDPIRATE(300,300), NONE(0,0);

		/**
		 * Delays are in milliseconds, because doAIStuff compares them with Date.getTime().
		 */
		int timeInterval;
		int timeIntervalFast;

		ScheduledAction(int timeInterval, int timeIntervalFast) {
			this.timeInterval = timeInterval;
			this.timeIntervalFast = timeIntervalFast;
		}

		/**
		 * Speed 1 and any unknown speed use the normal delay, while speeds 2 and 3 use the fast
		 * one, so TOUCH waits 1000 ms at speed 1 but 500 ms at speed 3.
		 */
		public int getTimeInterval() {
			switch (Settings.getInstance().getSpeed()) {
				case 1 :
					return timeInterval;
				case 2 :
					return timeIntervalFast;
				case 3 :
					return timeIntervalFast;
				default :
					return timeInterval;
			}
		};
	}

	/**
	 * NONE means nothing is pending and the next due call decides from the game State.
	 */
	ScheduledAction scheduledAction = ScheduledAction.NONE;

	/**
	 * Holds the enemy pirate picked in the PICKPIRATE step until the DROPPIRATE step reads it at
	 * index 0 and clears the list.
	 */
	List<Object> bufferedObjects = new ArrayList<Object>();

	/**
	 * Time in milliseconds of the last action or decision, which is the base of the delay check in
	 * doAIStuff.
	 */
	long actualTimeStamp;

	Animation aiThread;

	WorldController wc;

	public AI(Camera cam, MyGdxGame root) {
		super(cam, root);
	}

	/**
	 * Needs a prior aiStartPlay, since aiThread is only assigned there.
	 */
	public void aiStopPlay() {
		aiThread.stop();
	}

	/**
	 * Builds a constant animation driven by AIThreadHandler and passes this AI as its only user
	 * data entry, then starts it.
	 */
	public void aiStartPlay() {
		aiThread = new Animation(new AIThreadHandler(), Animation.AnimationType.CONSTANS);
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		aiThread.setUp(1, userData);
		aiThread.play();
	}

	public void setWorldController(WorldController wc) {
		this.wc = wc;
	}

	/**
	 * Nothing happens until the AI is on and the delay of the current action has elapsed; a
	 * pending action is released first, and only with NONE pending is a new action chosen.
	 */
	public void doAIStuff() {
		if (isAIOn()
				&& actualTimeStamp + scheduledAction.getTimeInterval() <= new Date().getTime()) {
			if (!scheduledAction.equals(ScheduledAction.NONE)) {
				aiReleaseScheduledAction();
			} else {
				doActionForState();
			}
		}
	}

	/**
	 * A pirate or field touch inside these steps sets scheduledAction to RELEASE, so each touch
	 * step is followed by a step that clears the simulated touch.
	 */
	private void aiReleaseScheduledAction() {
		Pirate pirate;
		Field field;
		switch (scheduledAction) {
			case ROLL :
				aiRollDice();
				aiDoInput();
				break;
			case TOUCH :
				aiTouchScreen();
				aiDoInput();
				break;
			case MOVE :
				pirate = aiChooseFriendToMove();
				aiTouchPirate(pirate);
				aiDoInput();
				break;
			case PICKPIRATE :
				pirate = aiChooseEnemyToSlain();
				aiTouchPirate(pirate);
				// The pirate is kept for DROPPIRATE, and the next action is set to
				// RELEASEPICKEDPIRATE after aiTouchPirate because that call sets RELEASE, which
				// would otherwise end the pick-and-drop chain.
				bufferedObjects.add(pirate);
				scheduledAction = ScheduledAction.RELEASEPICKEDPIRATE;
				aiDoInput();
				break;
			case DROPPIRATE :
				// Depends on PICKPIRATE having stored the pirate, which the RELEASEPICKEDPIRATE
				// step guarantees by scheduling DROPPIRATE only after a pick.
				pirate = (Pirate) bufferedObjects.get(0);
				field = aiChooseFieldToDropPirate(pirate);
				aiTouchField(field);
				bufferedObjects.clear();
				aiDoInput();
				break;
			case RELEASE :
				releaseTouch(ScheduledAction.NONE);
				break;
			case RELEASEPICKEDPIRATE :
				releaseTouch(ScheduledAction.DROPPIRATE);
				break;
		}
		// Restarts the delay so the next step waits for its own interval.
		actualTimeStamp = new Date().getTime();
	}

	/**
	 * States that need a delay between deciding and touching only schedule an action, while trap,
	 * gun, swap and prison states touch and apply input at once, leaving RELEASE scheduled.
	 */
	private void doActionForState() {
		//TODO obsluga jezeli ten sam stan bedzie duzo razy z rzedu przeskakiwal
		//petla
		Debugger.getInstance().setEmptyAction(false);
		// States not listed count as an empty action, for example while an animation is running.
		switch (getState()) {
			case BEFORESECONDROLL :
				scheduledAction = ScheduledAction.ROLL;
				break;
			case AFTERROLL :
				scheduledAction = ScheduledAction.MOVE;
				break;
			case TRAPMESSAGEBOXCONTAINERSHOWING :
				scheduledAction = ScheduledAction.TOUCH;
				break;
			case TRAPMESSAGEBOXROLLSHOWING :
				scheduledAction = ScheduledAction.TOUCH;
				break;
			// The sleeping pill and bomb setups share aiChooseFieldForTrap, so both target the
			// same kind of field.
			case SETUPSLEEPINGPILL :
				Field field = aiChooseFieldForTrap();
				aiTouchField(field);
				aiDoInput();
				break;
			case SETUPBOMB :
				field = aiChooseFieldForTrap();
				aiTouchField(field);
				aiDoInput();
				break;
			case USEGUN :
				Pirate pirate = aiChooseEnemyToSlain();
				aiTouchPirate(pirate);
				aiDoInput();
				break;
			case USEHANDBEFOREMOVE :
				scheduledAction = ScheduledAction.PICKPIRATE;
				break;
			case SWAP :
				pirate = aiChooseEnemyToSwap();
				aiTouchPirate(pirate);
				aiDoInput();
				break;
			case SETUPPRISON :
				pirate = aiChooseEnemyToSlain();
				aiTouchPirate(pirate);
				aiDoInput();
				break;
			default :
				Debugger.getInstance().incrementEmptyActionsCount();
				Debugger.getInstance().setEmptyAction(true);
		}
		// A chosen action resets the empty-action counter; after more than 200 empty decisions in
		// a row, the calling thread sleeps for 10 seconds.
		if (!Debugger.getInstance().isEmptyAction()) {
			Debugger.getInstance().zeroEmptyActionsCount();
		} else if (Debugger.getInstance().getEmptyActionsCount() > 200) {
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Restarts the delay even when nothing was chosen, so an idle state is rechecked only
		// every NONE interval.
		actualTimeStamp = new Date().getTime();
	}

	/**
	 * Picks, among the other teams, the one with the most pirates past field 200 and returns its
	 * in-game pirate nearest its finish; returns null when no other team has a pirate in game.
	 */
	private Pirate aiChooseEnemyToSetTrap() {

		/* Wybierz druzyne ktora ma najwiecej pionkow na mecie */
		int resultTeamNumber = -1;
		// Starting at zero sends teams with no finished pirates to the tie branch, where they
		// compete on distance.
		int resultPiratesOnFinish = 0;
		/* Gdy pionki na mecie sa rowne w dwoch druzynach wybierz tego, ktory jest blizej mety */
		Pirate resultClosestPirate = null;
		int actualTeamPiratesOnFinish;
		Pirate actualClosestPirate;
		for (int j = 0; j < getTeams().size(); j++) {
			//Dla kazdej z czterech druzyn bierz najblizszego swojego gracza
			if (j != getActualTeamNumber() - 1) {
				// Team numbers are 1-based while j is the 0-based list index, hence j + 1 here and
				// the minus one in the skip test above.
				actualTeamPiratesOnFinish = aiGetPiratesOnFinish(j + 1);
				if (actualTeamPiratesOnFinish > resultPiratesOnFinish) {
					actualClosestPirate = aiGetClosestFinishPirate(j + 1);
					if (actualClosestPirate != null) {
						resultClosestPirate = actualClosestPirate;
						resultPiratesOnFinish = actualTeamPiratesOnFinish;
						resultTeamNumber = j;
					}
				} else if (actualTeamPiratesOnFinish == resultPiratesOnFinish) {
					actualClosestPirate = aiGetClosestFinishPirate(j + 1);
					if (actualClosestPirate != null) {
						// On a tie, the pirate with the larger normalized distance wins; for
						// example, 35 fields from its start beats 20 fields.
						if (resultClosestPirate == null
								|| aiGetNormalizedFieldNumber(
										actualClosestPirate.getActualField().getFieldNumber(),
										j + 1) > aiGetNormalizedFieldNumber(
										resultClosestPirate.getActualField().getFieldNumber(),
										resultTeamNumber + 1)) {
							resultTeamNumber = j;
							resultClosestPirate = actualClosestPirate;
						}
					}
				}
			}
		}
		return resultClosestPirate;
	}

	/**
	 * Slain pirate of the highest potential enemy winner.
	 * 
	 * 
	 * @return actual enemy pirate to slain.
	 */
	private Pirate aiChooseEnemyToSlain() {

		/* Wybierz druzyne ktora ma najwiecej pionkow na mecie */
		int resultTeamNumber = -1;
		// Selection is the same as in aiChooseEnemyToSetTrap, followed by fallbacks for when no
		// in-game enemy pirate exists.
		int resultPiratesOnFinish = 0;
		/* Gdy pionki na mecie sa rowne w dwoch druzynach wybierz tego, ktory jest blizej mety */
		Pirate resultClosestPirate = null;
		int actualTeamPiratesOnFinish;
		Pirate actualClosestPirate;
		for (int j = 0; j < getTeams().size(); j++) {
			//Dla kazdej z czterech druzyn bierz najblizszego swojego gracza
			if (j != getActualTeamNumber() - 1) {
				actualTeamPiratesOnFinish = aiGetPiratesOnFinish(j + 1);
				if (actualTeamPiratesOnFinish > resultPiratesOnFinish) {
					actualClosestPirate = aiGetClosestFinishPirate(j + 1);
					//Pirate available to slain.
					if (actualClosestPirate != null) {
						resultClosestPirate = actualClosestPirate;
						resultPiratesOnFinish = actualTeamPiratesOnFinish;
						resultTeamNumber = j;
					}
				} else if (actualTeamPiratesOnFinish == resultPiratesOnFinish) {
					actualClosestPirate = aiGetClosestFinishPirate(j + 1);
					if (actualClosestPirate != null) {
						if (resultClosestPirate == null
								|| aiGetNormalizedFieldNumber(
										actualClosestPirate.getActualField().getFieldNumber(),
										j + 1) > aiGetNormalizedFieldNumber(
										resultClosestPirate.getActualField().getFieldNumber(),
										resultTeamNumber + 1)) {
							resultTeamNumber = j;
							resultClosestPirate = actualClosestPirate;
						}
					}
				}
			}
		}
		/* Case when resultted pirate is in jail or in box in last stages of a game. */
		if (resultClosestPirate == null) {
			// Takes the first other team in list order that has an in-game pirate.
			for (int j = 0; j < getTeams().size(); j++) {
				if (j != getActualTeamNumber() - 1) {
					resultClosestPirate = aiGetClosestFinishPirate(j + 1);
					if (resultClosestPirate != null) {
						break;
					}
				}
			}
		}
		/* Sleeping pirates are left out above, but a player may touch them too. */
		for (int j = 0; resultClosestPirate == null && j < getTeams().size(); j++) {
			// The j test inside the loop guard skips the current team's pirates entirely.
			for (int i = 0; i < 4 && j != getActualTeamNumber() - 1; i++) {
				Pirate pirate = getTeams().get(j).getPirate(i);
				// A later matching pirate replaces an earlier one, so the highest index in the
				// first team with any match is returned.
				if (pirate.getActualField().getFieldNumber() < 100
						&& !pirate.getEffectState().equals(Pirate.EffectState.PRISON)) {
					resultClosestPirate = pirate;
				}
			}
		}
		// If no enemy is on the track at all, this thread sleeps for 100 s and then returns null.
		// aiTouchPirate would then fail on the null.
		if (resultClosestPirate == null) {
			try {
				Thread.sleep(100000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return resultClosestPirate;
	}

	/**
	 * Measures how far a field lies past a team's start along the 40-field loop; with start 30,
	 * field 12 gives 12 + 40 - 30 = 22 and field 35 gives 5.
	 */
	private int aiGetNormalizedFieldNumber(int actualField, int teamNumber) {
		int startFieldNumber = getTeams().get(teamNumber - 1).getStartFieldNumber();
		if (actualField < startFieldNumber) {
			actualField += 40;
		}
		return actualField - startFieldNumber;
	}

	/**
	 * Counts pirates whose field number is above 200, which this class treats as the finish area.
	 */
	private int aiGetPiratesOnFinish(int teamNumber) {
		PiratesTeam team = getTeams().get(teamNumber - 1);
		int piratesOnFinish = 0;
		for (int i = 0; i < 4; i++) {
			if (team.getPirate(i).getActualField().getFieldNumber() > 200) {
				piratesOnFinish++;
			}
		}
		return piratesOnFinish;
	}

	/**
	 * Returns the in-game pirate with the largest normalized distance, or null when none is in
	 * game; on equal distances the lower index is kept because the comparison is strict.
	 */
	private Pirate aiGetClosestFinishPirate(int teamNumber) {
		PiratesTeam team = getTeams().get(teamNumber - 1);
		int startFieldNumber = team.getStartFieldNumber();
		int fieldClosestFinish = -1;
		Pirate pirateClosestFinish = null;
		int actualField;
		for (int i = 0; i < 4; i++) {
			if (isPirateInGame(team.getPirate(i))) {
				actualField = team.getPirate(i).getActualField().getFieldNumber();
				if (actualField < startFieldNumber) {
					actualField += 40;
				}
				actualField -= startFieldNumber;
				// Any in-game pirate beats the initial -1, so the first one found is always taken
				// before others compete.
				if (actualField > fieldClosestFinish) {
					fieldClosestFinish = actualField;
					pirateClosestFinish = team.getPirate(i);
				}
			}
		}
		return pirateClosestFinish;
	}

	/**
	 * Returns the first in-game pirate of the current team, or null.
	 */
	private Pirate aiChooseFriendToSwap() {
		PiratesTeam actualTeam = getTeams().get(getActualTeamNumber() - 1);
		for (int i = 0; i < 4; i++) {
			if (isPirateInGame(actualTeam.getPirate(i))) {
				return actualTeam.getPirate(i);
			}
		}
		return null;
	}

	private Pirate aiChooseEnemyToSwap() {
		Pirate focusedPirate = getTeams().get(getActualTeamNumber() - 1).getFocusedPirate();
		int actualField = focusedPirate.getActualField().getFieldNumber();
		int normalizedActualField = actualField;
		if (normalizedActualField < getTeams().get(getActualTeamNumber() - 1)
				.getStartFieldNumber()) {
			normalizedActualField += 40;
		}
		// With start 0, a focused pirate on field 35 is 35 fields along, over 30 and below 100, so
		// it takes the enemy nearest our finish; otherwise it takes the aiChooseEnemyToSlain
		// choice.
		Pirate resultClosestPirate;
		//TODO to chooseEnemyPirateClosestToOurFinish sluzy
		if (normalizedActualField
				- getTeams().get(getActualTeamNumber() - 1).getStartFieldNumber() > 30
				&& actualField < 100) {
			resultClosestPirate = chooseEnemyPirateClosestToOurFinish();
		} else {
			resultClosestPirate = aiChooseEnemyToSlain();
		}
		return resultClosestPirate;
	}

	/**
	 * Walks backward from the current team's finish field until a field holds a non-prisoned
	 * enemy, so the first enemy behind our finish is returned.
	 */
	public Pirate chooseEnemyPirateClosestToOurFinish() {
		int finishFieldNumber = getTeams().get(getActualTeamNumber() - 1).getFinishFieldNumber();
		Map<Integer, Pirate> piratesOnFields = new HashMap<Integer, Pirate>();
		Pirate processedPirate;
		for (int j = 0; j < getTeams().size(); j++) {
			if (j != getActualTeamNumber() - 1) {
				for (int i = 0; i < 4; i++) {
					// The map is filled from every other team's pirates that are not in prison, as
					// those cannot be touched. Pirates on the same field overwrite each other.
					processedPirate = getTeams().get(j).getPirate(i);
					if (!processedPirate.getEffectState().equals(Pirate.EffectState.PRISON)) {
						piratesOnFields.put(processedPirate.getActualField().getFieldNumber(),
								processedPirate);
					}
				}
			}
		}
		// Going below 0 wraps by adding 40; for example, a finish of 0 with nobody there is
		// followed by 39, then 38.
		while (!piratesOnFields.containsKey(finishFieldNumber)) {
			finishFieldNumber--;
			if (finishFieldNumber < 0) {
				finishFieldNumber += 40;
			}
		}
		return piratesOnFields.get(finishFieldNumber);
	}

	/**
	 * Exposes the field name to the game's touch checks and schedules RELEASE so the touch is
	 * cleared on the next step.
	 */
	private void aiTouchField(Field field) {
		GameContactListener.cm.touchedField = field.getName();
		scheduledAction = ScheduledAction.RELEASE;
	}

	/**
	 * Choose field for trap setup.
	 * 
	 * @return field.
	 */
	private Field aiChooseFieldForTrap() {
		//TODO czemu czasem stoi tu dluzej?
		Pirate pirate = aiChooseEnemyToSetTrap();
		Field field;
		// Without a target pirate, scanning starts one field past a random number from
		// Util.getRandom(39, 0) and moves forward, wrapping from 39 to 0, until an empty field is
		// found.
		if (pirate == null) {
			int pirateField = Util.getRandom(39, 0);
			do {
				pirateField++;
				if (pirateField > 39) {
					pirateField = 0;
				}
				field = Fields.getField(pirateField, null);
			} while (!isEmptyField(field));
		} else {
			// With a target, scanning moves one field at a time along the target team's route from
			// the pirate's field, so the trap lands on the first empty field ahead of it.
			int pirateField = pirate.getActualField().getFieldNumber();
			int pirateStartField = pirate.getTeam().getStartFieldNumber();
			do {
				pirateField = getTargetFieldNumberForTeam(pirateField, 1, pirate.getTeam()
						.getTeamNumber());
				// A route number above 100 means the step left the shared track, so the scan
				// restarts 6 fields past the target team's start and continues from there.
				if (pirateField > 100) {
					pirateField = getTargetFieldNumberForTeam(pirateStartField, 6, pirate.getTeam()
							.getTeamNumber());
				}
				field = Fields.getField(pirateField, null);
			} while (!isEmptyField(field));
		}
		return field;
	}

	/**
	 * Find first free field, starting from the pirate's start field.
	 * 
	 * @param pirate
	 * @return
	 */
	private Field aiChooseFieldToDropPirate(Pirate pirate) {
		// The start field itself is tested first, then each next field along the dropped pirate's
		// team route until one is empty.
		int pirateStartField = pirate.getTeam().getStartFieldNumber();
		int pirateField = pirateStartField;
		Field field;
		while (true) {
			field = Fields.getField(pirateField, null);
			if (isEmptyField(field)) {
				return field;
			}
			pirateField = getTargetFieldNumberForTeam(pirateField, 1,
					pirate.getTeam().getTeamNumber());

		}
	}

	/**
	 * Simulate touching {@link Pirate}.
	 * 
	 * @param pirate
	 */
	private void aiTouchPirate(Pirate pirate) {
		// Exposes the pirate name to the game's touch checks and schedules RELEASE.
		GameContactListener.cm.touchedPirate = pirate.getName();
		scheduledAction = ScheduledAction.RELEASE;
	}

	//TODO wszystkie bomby i uspione pigulki jako negatywny score
	private int aiGetScoreForTargetFieldAndPirate(int targetField, Pirate pirate) {
		// The first matching rule sets the score: target above 200 gives 4, an enemy 20, a
		// container 15, a map 10, an empty target from the track 5, a pirate above 200 gives 4,
		// above 100 gives 3, other content 0, a friendly pirate -20, and anything else -1.
		Field field;
		int score;
		score = -1;
		if (targetField > 200) {
			score = 4;
		} else {
			field = Fields.getField(targetField, null);
			if (checkForEnemyOnTargetField(targetField)) {
				score = 20;
			} else if (field.getFieldContent().equals(Field.FieldContent.CONTAINER)) {
				score = 15;
			} else if (field.getFieldContent().equals(Field.FieldContent.MAP)) {
				score = 10;
			} else if (field.getFieldContent().equals(Field.FieldContent.EMPTY)
					&& pirate.getActualField().getFieldNumber() < 100) {
				score = 5;
			} else if (pirate.getActualField().getFieldNumber() > 200) {
				score = 4;
			} else if (pirate.getActualField().getFieldNumber() > 100) {
				score = 3;
			} else if (!field.getFieldContent().equals(Field.FieldContent.EMPTY)) {
				score = 0;
			} else if (isFriendlyPirateOnField(targetField)) {
				score = -20;
			}
		}
		return score;
	}

	private int aiGetNegativeScoreForTargetFieldAndPirate(int targetField, Pirate pirate) {
		Field field;
		int score;
		score = 0;
		// The field is read for the pirate's team, and bomb or sleeping pill content there gives
		// -10, otherwise 0.
		field = Fields.getField(targetField, pirate.getTeam().getTeamNumber());
		if (field.getFieldContent().equals(Field.FieldContent.BOMB)
				|| field.getFieldContent().equals(Field.FieldContent.SLEEPINGPILL)) {
			score = -10;
		}
		return score;
	}

	/**
	 * 
	 * @return chosen pirate or null if there is no friendly pirate able to move.
	 */
	private Pirate aiChooseFriendToMove() {
		// Returns the current team's pirate to move for the rolled value, or null if none can
		// move.
		PiratesTeam team = getTeams().get(getActualTeamNumber() - 1);
		int startFieldNumber = team.getStartFieldNumber();
		int actualField = -1;
		Pirate pirateClosestFinish = null;
		boolean isSomePirateBeforeFinish = false;
		// The first pass only checks whether any movable pirate is on the track and more than 30
		// fields past its start, which switches to a distance-first choice.
		for (int i = 0; i < 4; i++) {
			if (canPirateMove(team.getPirate(i))) {
				actualField = team.getPirate(i).getActualField().getFieldNumber();
				int normalizedActualField = actualField;
				if (normalizedActualField < startFieldNumber) {
					normalizedActualField += 40;
				}
				// With start 10, a pirate on field 5 is 5 + 40 - 10 = 35 fields along, so the test
				// passes.
				if (normalizedActualField - startFieldNumber > 30 && actualField < 100) {
					isSomePirateBeforeFinish = true;
					break;
				}
			}
		}
		//TODO jezeli pigulka to moze byc ujemny wynik ze nie ruszamy pionka z bomba
		//Score method.
		if (isSomePirateBeforeFinish) {
			int normalizedActualField;
			int fieldClosestFinish = -1;
			for (int i = 0; i < 4; i++) {
				if (canPirateMove(team.getPirate(i))) {
					actualField = team.getPirate(i).getActualField().getFieldNumber();
					normalizedActualField = actualField;
					if (normalizedActualField < startFieldNumber) {
						normalizedActualField += 40;
					}
					normalizedActualField -= startFieldNumber;
					// Only pirates farther along than the best so far are tested, and one whose
					// landing field holds a bomb or sleeping pill is passed over, so a nearer
					// pirate can win.
					if (normalizedActualField > fieldClosestFinish) {
						int targetFieldNumber = getTargetFieldNumberForTeam(actualField,
								getDice().getRollResult(), team.getPirate(i).getTeam()
										.getTeamNumber());
						int score = aiGetNegativeScoreForTargetFieldAndPirate(targetFieldNumber,
								team.getPirate(i));
						if (score >= 0) {
							fieldClosestFinish = normalizedActualField;
							pirateClosestFinish = team.getPirate(i);
						}
					}
				}
			}
		} else {
			int targetFieldNumber;
			// Any real score is above -100, so the first movable pirate is always taken before the
			// others compete.
			int bestScore = -100;
			for (int i = 0; i < 4; i++) {
				if (canPirateMove(team.getPirate(i))) {
					//Choose pirate:
					targetFieldNumber = getTargetFieldNumber(team.getPirate(i).getActualField()
							.getFieldNumber(), getDice().getRollResult());
					int score = aiGetScoreForTargetFieldAndPirate(targetFieldNumber,
							team.getPirate(i));
					// The strict comparison keeps the lower index when two pirates score the same.
					if (score > bestScore) {
						bestScore = score;
						pirateClosestFinish = team.getPirate(i);
					}
				}
			}
		}
		/* Some Pirate in a jail ... */
		if (pirateClosestFinish == null) {
			// If the scoring left no choice, the last movable pirate by index is used.
			for (int i = 0; i < 4; i++) {
				if (canPirateMove(team.getPirate(i))) {
					pirateClosestFinish = team.getPirate(i);
				}
			}
		}
		return pirateClosestFinish;
	}

	/**
	 * Maps each score value from aiGetScoreForTargetFieldAndPirate to a short label; any other
	 * value, including -1 and -10, yields the error text.
	 */
	private String getReasonForScore(int score) {
		String s;
		switch (score) {
			case 20 :
				s = "enemy";
				break;
			case 15 :
				s = "container";
				break;
			case 10 :
				s = "map";
				break;
			case 5 :
				s = "empty";
				break;
			case 4 :
				s = "finish";
				break;
			case 3 :
				s = "start";
				break;
			case 0 :
				s = "trap";
				break;
			case -20 :
				s = "cant move";
				break;
			default :
				s = "ERROR WITH SCORE";
		}
		return s;
	}

	/**
	 * Update time and frame of AI animation.
	 * 
	 * @param delta time interval after previous frame.
	 */
	public void aiUpdateAnimations(float delta) {
		// Advances the animation started by aiStartPlay by delta, so aiStartPlay must have run
		// before.
		aiThread.update(delta);
	}

	/**
	 * Dismissing a message box uses the same dice flag as a roll, because aiDoInput only reads
	 * diceTouch in the states where it matters.
	 */
	private void aiTouchScreen() {
		GameContactListener.cm.diceTouch = true;
		scheduledAction = ScheduledAction.RELEASE;
	}

	private void aiRollDice() {
		GameContactListener.cm.diceTouch = true;
		scheduledAction = ScheduledAction.RELEASE;
	}

	/**
	 * Zero {@link GameContactListener} variables that represents simulated
	 * user behavior and set up another {@link ScheduledAction}.
	 *  
	 * @param scheduledAction allows FSM of efficient and realistic behavior,
	 *                        whithout advance actions.
	 */
	private void releaseTouch(ScheduledAction scheduledAction) {
		// Clears every simulated touch so later checks in the game do not see it again, then sets
		// the next step of the input cycle.
		GameContactListener.cm.touchedPirate = null;
		GameContactListener.cm.touchedField = null;
		GameContactListener.cm.diceTouch = false;
		this.scheduledAction = scheduledAction;
	}

	/**
	 * On each game state allows specified action.
	 */
	private void aiDoInput() {
		// Each branch first checks that the simulated touch suits the state, then sets
		// WAITINGFORANIMATIONEND before acting; that state does nothing here, so repeated calls
		// stay idle until the game changes state.
		switch (getState()) {
			case BEFORESECONDROLL :
				if (GameContactListener.cm.diceTouch) {
					setState(State.WAITINGFORANIMATIONEND);
					rollDice();
				}
				break;
			case AFTERROLL :
				// Moves only when a free friendly pirate is under the touch and the focus change
				// succeeds, using the current dice result.
				if (isFreeFriendlyPirateUnderMouse()) {
					if (changeFocusedPirate()) {
						setState(State.WAITINGFORANIMATIONEND);
						hideClouds();
						movePirate(getDice().getRollResult());
					}
				}
				break;
			case TRAPMESSAGEBOXCONTAINERSHOWING :
				setState(State.WAITINGFORANIMATIONEND);
				hideMessageBox();
				stepContainerAfterCloseMessageBox();
				break;
			case TRAPMESSAGEBOXROLLSHOWING :
				setState(State.WAITINGFORANIMATIONEND);
				hideMessageBox();
				rollDice();
				break;
			case SETUPSLEEPINGPILL :
				if (isEmptyFieldTouched()) {
					setState(State.WAITINGFORANIMATIONEND);
					setUpSleepingPill();
				}
				break;
			case SETUPBOMB :
				if (isEmptyFieldTouched()) {
					setState(State.WAITINGFORANIMATIONEND);
					setUpBomb();
					// Bomb, map and fake map setups pass the turn with
					// changeActualTeamNumberAndDropContainer here, while the sleeping pill setup
					// does not.
					changeActualTeamNumberAndDropContainer();
				}
				break;
			case USEGUN :
				if (isEnemyPirateTouched()) {
					setState(State.WAITINGFORANIMATIONEND);
					useGun();
				}
				break;
			case USEHANDBEFOREMOVE :
				// The pick ends in USEHANDMOVE, the state the DROPPIRATE step expects.
				if (isEnemyPirateTouched()) {
					setState(State.WAITINGFORANIMATIONEND);
					pickPirate(getTouchedPirate());
					setState(State.USEHANDMOVE);
				}
				break;
			case USEHANDMOVE :
				// Dropping is allowed on an empty field or back on the picked pirate's own field;
				// a failed drop returns to USEHANDBEFOREMOVE so the pick starts over.
				if (isEmptyFieldTouched() || getPicker().getPirateField().equals(getTouchedField())) {
					setState(State.WAITINGFORANIMATIONEND);
					boolean isSuccess = dropPickedPirate();
					if (isSuccess) {
						changeActualTeamNumberAndDropContainer();
					} else {
						setState(State.USEHANDBEFOREMOVE);
					}
				}
				break;
			case SWAP :
				if (isEnemyPirateTouched()) {
					setState(State.WAITINGFORANIMATIONEND);
					swapPirates();
				}
				break;
			case SETUPMAP :
				if (isEmptyFieldTouched()) {
					setState(State.WAITINGFORANIMATIONEND);
					setUpMap();
					changeActualTeamNumberAndDropContainer();
				}
				break;
			case SETUPFAKEMAP :
				if (isEmptyFieldTouched()) {
					setState(State.WAITINGFORANIMATIONEND);
					setUpFakeMap();
					changeActualTeamNumberAndDropContainer();
				}
				break;
			case SETUPPRISON :
				if (isEnemyPirateTouched()) {
					setState(State.WAITINGFORANIMATIONEND);
					usePrison();
				}
				break;
			case WAITINGFORANIMATIONEND :
				break;
		}
	}

}
