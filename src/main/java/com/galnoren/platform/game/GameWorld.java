/*
 * Runs one game of a four-team race board game: it owns the teams, board fields, dice and board
 * items, moves pirates, resolves what they land on and passes the turn from team to team. Fields 0
 * to 39 form the shared ring, while 101 to 104 are a team's base slots and 201 to 204 its finish
 * slots; a move is first worked out as field numbers and then played out by an animation or
 * effect. Most steps are asynchronous: a method builds a userData list whose slot 0 is this world,
 * starts an animation, and a matching handler method continues the flow when it ends, often
 * reusing and rewriting that same list. The state field together with actualTeamNumber records
 * what the current team may do next, and doEndOfRoundStuff, changeActualTeamNumberAndDropContainer
 * and saveRound close each turn.
 */
package com.galnoren.platform.game;

import com.galnoren.elements.Touch;
import com.galnoren.elements.gameworld.ArrowDrag;
import com.galnoren.elements.gameworld.ArrowTouch;
import com.galnoren.elements.gameworld.Bomb;
import com.galnoren.elements.gameworld.Bullet;
import com.galnoren.elements.gameworld.Container;
import com.galnoren.elements.gameworld.Dice;
import com.galnoren.elements.gameworld.FakeMap;
import com.galnoren.elements.gameworld.Field;
import com.galnoren.elements.gameworld.Fields;
import com.galnoren.elements.gameworld.Fireplace;
import com.galnoren.elements.gameworld.Lock;
import com.galnoren.elements.gameworld.Map;
import com.galnoren.elements.gameworld.MessageBox;
import com.galnoren.elements.gameworld.Picker;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.elements.gameworld.PiratesTeam;
import com.galnoren.elements.gameworld.SleepingPill;
import com.galnoren.elements.gameworld.SoundIcon;
import com.galnoren.elements.gameworld.Stick;
import com.galnoren.elements.gameworld.Timer;
import com.galnoren.elements.gameworld.Torch;
import com.galnoren.helpers.Animation;
import com.galnoren.helpers.EmptyAnimationJumpHandler;
import com.galnoren.helpers.EmptyAnimationMapHandler;
import com.galnoren.helpers.EmptyAnimationMessageBoxRollHandler;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.MyGdxGame;
import com.galnoren.platform.Settings;
import com.galnoren.platform.Util;
import com.galnoren.platform.World;
import com.galnoren.platform.game.ai.AI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * updateAnimations and changeScreenToMenu cast this object to AI, so at runtime it must also be an
 * AI.
 */
public class GameWorld implements World {

	// game objects below
	int teamsCount = 4;
	// must be from 1 to 4 (teams numbers)
	int actualTeamNumber = 1;
	/**
	 * Indexed by team number minus one, so team 1 sits at index 0; every lookup through
	 * actualTeamNumber - 1 depends on the order initGame adds the teams in.
	 */
	List<PiratesTeam> teamsList;
	Fields fields;
	Dice dice;
	Touch touch = new Touch();
	/**
	 * Holds one pending kill as two entries, the killer at index 0 and the victim at index 1;
	 * checkForAnimationsToBeStarted checks it every frame and killEnemy empties it.
	 */
	List<Pirate> killerAndVictim;
	private MessageBox messageBox;
	private Timer timer;
	private SoundIcon soundIcon;
	/**
	 * Containers on the board; shouldDropContainer stops new drops once ten are present, and the
	 * list is written to the save on every saved round.
	 */
	private List<Container> containers;
	private List<Map> maps;
	private List<FakeMap> fakeMaps;
	private List<SleepingPill> sleepingPills;
	private List<Bomb> bombs;
	ContentManager contentManager;
	AdShower adShower;
	private ArrowDrag arrowDrag;
	private ArrowTouch arrowTouch;
	private Picker picker;
	private Fireplace fireplace = new Fireplace();
	private Torch torch = new Torch();
	Bullet bullet;
	private Lock lock;
	private Animation emptyMapAnimation;
	private Animation emptyMessageBoxRollAnimation;
	private Animation emptyJumpAnimation;
	/**
	 * Team numbers played by the computer; initGame fills it with 2, 3 and 4, and isAIOn tests the
	 * current team against it.
	 */
	private Set<Integer> cpuPlayerNumbers;
	/**
	 * Extra rolls already granted in this turn because no pirate could move; rollDiceHandler caps
	 * it at two and resets it once the roll is resolved.
	 */
	private int rollAttempts = 0;
	private Stick stick = new Stick();

	protected Camera cam;
	/**
	 * Gates updateFixturesPositions; initGame sets it and changeScreenToMenu clears it.
	 */
	private boolean isPlay;

	protected MyGdxGame root;

	public GameWorld(Camera cam, MyGdxGame root) {
		this.cam = cam;
		this.root = root;
	}

	public void setTouchCoordinates(int mouseX, int mouseY) {
		touch.x = mouseX;
		touch.y = mouseY;
	}

	public void setTouchCoordinatesHud(int mouseX, int mouseY) {
		touch.xHud = mouseX;
		touch.yHud = mouseY;
	}

	public void setContentManager(ContentManager contentManager) {
		this.contentManager = contentManager;
	}

	void startPlay() {
		initGame();
	}

	/**
	 * Checks each team in turn for two of its pirates on the same ring field. Base and finish
	 * slots, numbered 100 and up, are skipped because each team has its own set of them.
	 */
	private void checkForMultiplePirateOnField() {
		for (int i = 0; i < 4; i++) {
			Set<Integer> usedFields = new HashSet<Integer>();
			for (int j = 0; j < 4; j++) {
				int fieldNum = teamsList.get(i).getPirate(j).getActualField()
						.getFieldNumber();
				if (fieldNum < 100) {
					if (usedFields.contains(fieldNum)) {
						try {
							Thread.sleep(1000000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else {
						usedFields.add(fieldNum);
					}
				}
			}
		}
	}

	/**
	 * Places the eight starting maps on fields 2, 12, 22, 32 and 9, 19, 29, 39: the outer loop
	 * picks the offset 2 or 9, and j * 10 repeats that offset once per quarter of the ring.
	 */
	private void createInitialMaps() {
		for (int i = 0; i < 2; i++) {
			int fieldNumber;
			if (i == 0) {
				fieldNumber = 2;
			} else {
				fieldNumber = 9;
			}
			for (int j = 0; j < 4; j++) {
				// The field content is what processFieldContent reads, while the maps list is what
				// updateFixturesPositions walks, so both are updated together.
				Fields.getField(j * 10 + fieldNumber, null).updateFieldContent(
						Field.FieldContent.MAP, -1);
				maps.add(new Map(Fields.getField(j * 10 + fieldNumber, null)));
			}
		}
	}

	/**
	 * Drops a container on a field the caller chooses and plays the drop effect with [world,
	 * container]. Unlike dropContainer, it sets no DROP state, plays no sound and does not move
	 * the camera.
	 */
	public void dropTestContainer(int targetField) {
		Field field = Fields.getField(targetField, null);
		field.updateFieldContent(Field.FieldContent.CONTAINER, -1);
		Container container = new Container(field);
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(container);
		container.getDropEffect().setUp(
				contentManager
						.getFramesCount(ContentManager.TextureType.CONTAINERDROP),
				userData);
		container.getDropEffect().play();
		containers.add(container);
	}

	/**
	 * Drops a container on a random free ring field from getEmptyField, marks that field
	 * CONTAINER, plays the drop effect and sound, and moves the camera to it. The next turn does
	 * not start here: dropContainerHandler starts it once the drop effect ends.
	 */
	public void dropContainer() {
		Field field = Fields.getField(getEmptyField(), null);
		field.updateFieldContent(Field.FieldContent.CONTAINER, -1);
		Container container = new Container(field);
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(container);
		// The container stays in DROP until dropContainerHandler switches it to IDLE.
		container.setState(Container.ContainerState.DROP);
		container.getDropEffect().setUp(
				contentManager
						.getFramesCount(ContentManager.TextureType.CONTAINERDROP),
				userData);
		container.getDropEffect().play();
		Settings.getInstance().playSound(contentManager,
				ContentManager.TextureType.DROPCONTAINER);
		centerContainer(container);
		containers.add(container);
	}

	/*
	 * User Data 0 - world 1 - container
	 */
	public void dropContainerHandler(List<Object> userData) {
		// Finishes a turn start that waited for a container drop. These three calls are the same
		// ones changeActualTeamNumberAndDropContainer runs directly when no container falls, so
		// each turn runs them once on either path.
		Container container = (Container) userData.get(1);
		container.setState(Container.ContainerState.IDLE);
		doBeginRoundStuff();
		setMessageBoxRollVisible();
		saveRound();
	}

	/*
	 * User Data 0 - world 1 - container
	 */
	public void pickContainerHandler(List<Object> userData) {
		// After the pick effect, hides the container and shows the trap box for its content;
		// stepContainerAfterCloseMessageBox acts on that content once the box is closed.
		Container container = (Container) userData.get(1);
		container.setState(Container.ContainerState.NONE);
		setMessageBoxTrapVisible(container.getContainerContent());
		state = State.TRAPMESSAGEBOXCONTAINERSHOWING;
	}

	/**
	 * Phases of a turn. The handlers in this class move between them, for example AFTERROLL after
	 * a usable roll, BEFORESECONDROLL when the same team rolls again, and WAITINGFORANIMATIONEND
	 * while a delayed step runs.
	 */
	public static enum State {
		BEFOREROLL, BEFORESECONDROLL, AFTERROLL, TRAPMESSAGEBOXCONTAINERSHOWING, TRAPMESSAGEBOXROLLSHOWING, TRAPMESSAGEBOXFINISHSHOWING, SETUPSLEEPINGPILL, SETUPBOMB, USEGUN, USETELEPORT, USEHANDBEFOREMOVE, USEHANDMOVE, SWAP, STICK, SETUPMAP, SETUPFAKEMAP, SETUPSLEEPINGMAP, AFTERCHANGEPLAYER, WAITINGFORANIMATIONEND, SETUPPRISON
	}

	State state;

	/**
	 * Decides whether a container falls at a turn change. It never falls while ten or more are on
	 * the board; otherwise it falls only when Util.getRandom(3, 1) returns 1. Both tests always
	 * run, so the random draw is made even when the cap is reached.
	 */
	public boolean shouldDropContainer() {
		boolean result = true;
		if (containers.size() >= 10) {
			result = false;
		}
		if (Util.getRandom(3, 1) != 1) {
			result = false;
		}
		return result;
	}

	/*
	 * Returns field without pirates
	 */
	private int getEmptyField() {
		boolean foundEmptyField = false;
		Set<Integer> notEmptyFields = new HashSet<Integer>();
		for (int i = 0; i < teamsCount; i++) {
			for (int j = 0; j < 4; j++) {
				Pirate pirate = teamsList.get(i).getPirate(j);
				notEmptyFields.add(pirate.getActualField().getFieldNumber());
			}
		}

		for (int i = 0; i < fields.getFieldCount(); i++) {
			Field field = Fields.getField(i, null);
			Field.FieldContent fieldContent = field.getFieldContent();
			if (!fieldContent.equals(Field.FieldContent.EMPTY)) {
				notEmptyFields.add(i);
			}
		}
		Integer randomFieldNumber;
		do {
			randomFieldNumber = Util.getRandom(fields.getFieldCount() - 1, 0);
			if (notEmptyFields.contains(randomFieldNumber)) {
				// field is not empty
			} else {
				foundEmptyField = true;
			}
		} while (!foundEmptyField);

		return randomFieldNumber;
	}

	/**
	 * Moves the current team's focus to the touched pirate if canPirateMove allows it. Characters
	 * 6 and 7 of the touched-pirate name are read as single digits, and the pirate is looked up in
	 * the current team. Returns false when nothing is touched or the pirate cannot move.
	 */
	public boolean changeFocusedPirate() {
		String pirateString = GameContactListener.cm.touchedPirate;
		if (pirateString == null) {
			return false;
		}
		int teamNumber = new Integer(pirateString.substring(6, 7));
		int pirateNumber = new Integer(pirateString.substring(7, 8));
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getPirate(
				pirateNumber - 1);

		if (canPirateMove(pirate)) {
			teamsList.get(actualTeamNumber - 1).changeFocusedPirate(pirate);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Cycles 1, 2, 3, 4 and back to 1; the bound is the literal 4, not teamsCount.
	 */
	void changeActualTeamNumber() {
		if (actualTeamNumber < 4) {
			actualTeamNumber++;
		} else {
			actualTeamNumber = 1;
		}
	}

	/**
	 * Ends the current turn and starts the next one. Nothing happens while the roll box is
	 * showing, and that includes the first turn after initGame. When a container falls, the
	 * begin-round work waits for dropContainerHandler; otherwise it runs here at once.
	 */
	protected void changeActualTeamNumberAndDropContainer() {
		if (state.equals(State.TRAPMESSAGEBOXROLLSHOWING)) {
			// do nothing
		} else {
			changeActualTeamNumber();
			boolean isContainerDropped = shouldDropContainer();
			if (isContainerDropped) {
				dropContainer();
			}
			if (!isContainerDropped) {
				doBeginRoundStuff();
				setMessageBoxRollVisible();
				saveRound();
			}
		}
	}

	/**
	 * Writes the current team, bombs, containers, sleeping pills and teams into the shared save
	 * structure and persists it. Maps and fake maps are not written.
	 */
	private void saveRound() {
		Settings.SaveStruct saveStruct = Settings.getInstance().saveStruct;
		saveStruct.actualTeamNumber = actualTeamNumber;
		saveStruct.bombs = bombs;
		saveStruct.containers = containers;
		saveStruct.sleepingPills = sleepingPills;
		saveStruct.teamsList = teamsList;
		Settings.getInstance().save();
	}

	/**
	 * Restores a saved round over the lists initGame has just built. The save structure's team
	 * list is pointed at the new teams before loading; when the load succeeds, the team number,
	 * bombs, containers, sleeping pills and teams are taken from it.
	 */
	private void loadGame() {
		Settings.SaveStruct saveStruct = Settings.getInstance().saveStruct;
		saveStruct.teamsList = teamsList;
		saveStruct = Settings.getInstance().load();
		if (saveStruct == null) {
			for (int i = 0; i < 5; i++) {
				Util.sleep(1000L);
			}
			return;
		}
		actualTeamNumber = saveStruct.actualTeamNumber;
		bombs = saveStruct.bombs;
		containers = saveStruct.containers;
		sleepingPills = saveStruct.sleepingPills;
		teamsList = saveStruct.teamsList;
		for (int i = 0; i < teamsList.size(); i++) {
		}
	}

	/**
	 * Builds a fresh game: a new board, dice and item lists, four teams, the three empty delay
	 * animations, the starting maps and the arrow hints. Team 1 is human and teams 2 to 4 are the
	 * computer. A saved game, when requested, is loaded last so it overrides these defaults, and
	 * play opens on the roll box of the current team.
	 */
	public void initGame() {

		teamsList = new ArrayList<PiratesTeam>();
		fields = new Fields();
		dice = new Dice();
		actualTeamNumber = 1;
		touch = new Touch();
		killerAndVictim = new ArrayList<Pirate>();

		messageBox = new MessageBox();
		timer = new Timer();
		soundIcon = new SoundIcon();
		containers = new ArrayList<Container>();
		maps = new ArrayList<Map>();
		fakeMaps = new ArrayList<FakeMap>();
		sleepingPills = new ArrayList<SleepingPill>();
		bombs = new ArrayList<Bomb>();
		// The bullet starts on field 0 so that updateAnimations, which always updates it, has an
		// object from the first frame on.
		bullet = new Bullet(Fields.getField(0, null));
		rollAttempts = 0;
		adShower = new AdShower();
		arrowDrag = new ArrowDrag();
		arrowTouch = new ArrowTouch();
		picker = new Picker();
		lock = new Lock();
		cpuPlayerNumbers = new HashSet<Integer>();

		actualTeamNumber = 1;
		cpuPlayerNumbers.add(2);
		cpuPlayerNumbers.add(3);
		cpuPlayerNumbers.add(4);

		for (int i = 1; i <= teamsCount; i++) {
			teamsList.add(new PiratesTeam(i));
		}

		emptyMapAnimation = new Animation(new EmptyAnimationMapHandler(),
				Animation.AnimationType.ONE);
		emptyMessageBoxRollAnimation = new Animation(
				new EmptyAnimationMessageBoxRollHandler(),
				Animation.AnimationType.ONE);

		emptyJumpAnimation = new Animation(new EmptyAnimationJumpHandler(),
				Animation.AnimationType.ONE);

		createInitialMaps();
		showArrowDrag();
		showArrowTouch();

		// Loading comes after createInitialMaps, so the eight starting maps are placed in a
		// resumed game too.
		if (Settings.getInstance().isContinue()) {
			loadGame();
			Settings.getInstance().setContinue(false);
		}
		messageBox.setMessageBoxType(messageBox.getMessageBoxRollType(actualTeamNumber));
		// In this state changeActualTeamNumberAndDropContainer does nothing until the state is
		// changed.
		state = State.TRAPMESSAGEBOXROLLSHOWING;

		isPlay = true;
	}

	/**
	 * A positive count walks forward; zero and negative counts take the backward path.
	 */
	protected void movePirate(int fieldsToMove) {
		if (fieldsToMove > 0) {
			movePirateForward(fieldsToMove);
		} else {
			movePirateBackward(fieldsToMove);
		}
	}

	/**
	 * Moves the current team's focused pirate forward. The target is worked out first and the
	 * camera moves to it. Any enemy standing there gets a skull cloud and is queued in
	 * killerAndVictim, to be sent home when the walk reaches it. Then either a poof carries the
	 * pirate straight to the target or a walk starts toward the first corner or the target;
	 * movePirateHandler continues the walk.
	 */
	void movePirateForward(int fieldsToMove) {
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		int actualField = pirate.getActualField().getFieldNumber();
		int targetFieldNumber = getTargetFieldNumber(actualField, fieldsToMove);
		Field targetField = Fields.getField(targetFieldNumber,
				actualTeamNumber);

		centerField(targetField);
		if (checkForEnemyOnTargetField(targetFieldNumber)) {
			Pirate pirateToKill = getPirateOnField(targetFieldNumber);
			pirateToKill.showCloud(true, Pirate.CloudTypes.SKULL);
			killerAndVictim.add(pirate);
			killerAndVictim.add(pirateToKill);
		}
		// The poof branch is taken when Util.getOuterStatementResult returns false for either the
		// target or the current field, checked against 100 and 200.
		if (!Util.getOuterStatementResult(targetFieldNumber, 100, 200)
				|| !Util.getOuterStatementResult(actualField, 100, 200)) {
			// Poof user data is [world, target, pirate, option 0]; poofEffectHandler reads option
			// 0 as the first of two poofs.
			List<Object> userData = new ArrayList<Object>();
			userData.add(this);
			userData.add(new Integer(targetFieldNumber));
			userData.add(pirate);
			userData.add(0);

			pirate.setEffectState(Pirate.EffectState.POOF);

			pirate.setState(Pirate.State.NONE);

			pirate.getPoofEffect().setUp(
					contentManager
							.getFramesCount(ContentManager.TextureType.POOF),
					userData);
			pirate.getPoofEffect().play();
		} else {
			pirate.setState(Pirate.State.WALK);
			int finishField = pirate.getTeam().getFinishFieldNumber();
			int nextFieldNumber = getNextCornerOrTargetField(targetFieldNumber,
					actualField, finishField);

			Field nextField = Fields.getField(nextFieldNumber, pirate.getTeam()
					.getTeamNumber());
			// Walk user data is [world, target, next]; movePirateHandler reads slot 2 as the field
			// just reached and overwrites it with the next stop.
			List<Object> userData = new ArrayList<Object>();
			userData.add(this);
			userData.add(new Integer(targetFieldNumber));
			userData.add(new Integer(nextFieldNumber));

			// The end point is the field position minus Pirate.feetCoordinates, the same offset
			// used wherever a pirate is placed on a field. The walk side depends on whether the
			// pirate stands on its team's finish field.
			pirate.getWalkAnimation().setUp(
					contentManager
							.getFramesCount(ContentManager.TextureType.PUR),
					pirate.getX(),
					pirate.getY(),
					nextField.getX() - (int) Pirate.feetCoordinates.x,
					nextField.getY() - (int) Pirate.feetCoordinates.y,
					userData,
					pirate.getActualField().getWalkSide(
							pirate.getActualField().getFieldNumber() == pirate
									.getTeam().getFinishFieldNumber()));
			pirate.getWalkAnimation().play();
		}
	}

	/**
	 * Backward counterpart of movePirateForward. It uses the same target, camera and kill steps,
	 * but always walks, with the backward target, corner and walk-side helpers and with
	 * movePirateBackwardHandler.
	 */
	void movePirateBackward(int fieldsToMove) {
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		int actualField = pirate.getActualField().getFieldNumber();
		int targetFieldNumber = getTargetBackwardFieldNumber(actualField,
				fieldsToMove);
		Field targetField = Fields.getField(targetFieldNumber,
				actualTeamNumber);

		centerField(targetField);

		if (checkForEnemyOnTargetField(targetFieldNumber)) {
			Pirate pirateToKill = getPirateOnField(targetFieldNumber);
			pirateToKill.showCloud(true, Pirate.CloudTypes.SKULL);
			killerAndVictim.add(pirate);
			killerAndVictim.add(pirateToKill);
		}
		pirate.setState(Pirate.State.WALKBACKWARD);
		int nextFieldNumber = getNextCornerOrTargetFieldBackward(
				targetFieldNumber, actualField);

		Field nextField = Fields.getField(nextFieldNumber, pirate.getTeam()
				.getTeamNumber());
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(new Integer(targetFieldNumber));
		userData.add(new Integer(nextFieldNumber));

		pirate.getWalkAnimationBackward().setUp(
				contentManager.getFramesCount(ContentManager.TextureType.PUR),
				pirate.getX(),
				pirate.getY(),
				nextField.getX() - (int) Pirate.feetCoordinates.x,
				nextField.getY() - (int) Pirate.feetCoordinates.y,
				userData,
				pirate.getActualField().getWalkSideBackward());
		pirate.getWalkAnimationBackward().play();
	}

	/*
	 * User Data 0 - world 1 - targetFieldNumber 2 - next field number
	 */
	public void movePirateHandler(List<Object> userData) {
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		int targetFieldNumber = (Integer) userData.get(1);
		int actualFieldNumber = (Integer) userData.get(2);
		pirate.updateActualField(Fields.getField(actualFieldNumber,
				actualTeamNumber));
		int finishField = pirate.getTeam().getFinishFieldNumber();
		int nextFieldNumber = getNextCornerOrTargetField(targetFieldNumber,
				actualFieldNumber, finishField);
		userData.set(2, new Integer(nextFieldNumber));
		Field nextField = Fields.getField(nextFieldNumber, pirate.getTeam()
				.getTeamNumber());
		// On arrival the clouds are cleared, a sound plays for finish slots above 200, and
		// processFieldContent decides what the landing means, including ending the turn.
		if (actualFieldNumber == targetFieldNumber) {
			centerFocusedPirate();
			hideClouds();
			pirate.setState(Pirate.State.IDLE);
			if (actualFieldNumber > 200) {
				Settings.getInstance().playSound(
						contentManager,
						ContentManager.TextureType.PIRATEONFINISHSOUND);
			}
			processFieldContent(targetFieldNumber);
		} else {
			// Later segments aim at the next field's fixture centre, while the first segment in
			// movePirateForward aims at getX and getY.
			pirate.getWalkAnimation()
					.setUp(contentManager
							.getFramesCount(ContentManager.TextureType.PUR),
							pirate.getX(),
							pirate.getY(),
							(int) nextField.getFixtureCenterCoordinates().x
									- (int) Pirate.feetCoordinates.x,
							(int) nextField.getFixtureCenterCoordinates().y
									- (int) Pirate.feetCoordinates.y,
							userData,
							pirate.getActualField().getWalkSide(
									pirate.getActualField().getFieldNumber() == pirate
											.getTeam().getFinishFieldNumber()));
			pirate.getWalkAnimation().play();
		}
	}

	/*
	 * User Data 0 - world 1 - targetFieldNumber 2 - next field number
	 */
	public void movePirateBackwardHandler(List<Object> userData) {
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		int targetFieldNumber = (Integer) userData.get(1);
		int actualFieldNumber = (Integer) userData.get(2);
		pirate.updateActualField(Fields.getField(actualFieldNumber,
				actualTeamNumber));
		int nextFieldNumber = getNextCornerOrTargetFieldBackward(
				targetFieldNumber, actualFieldNumber);
		userData.set(2, new Integer(nextFieldNumber));
		Field nextField = Fields.getField(nextFieldNumber, pirate.getTeam()
				.getTeamNumber());
		if (actualFieldNumber == targetFieldNumber) {
			centerFocusedPirate();
			hideClouds();
			pirate.setState(Pirate.State.IDLE);
			processFieldContent(targetFieldNumber);
		} else {
			pirate.getWalkAnimationBackward()
					.setUp(contentManager
							.getFramesCount(ContentManager.TextureType.PUR),
							pirate.getX(),
							pirate.getY(),
							(int) nextField.getFixtureCenterCoordinates().x
									- (int) Pirate.feetCoordinates.x,
							(int) nextField.getFixtureCenterCoordinates().y
									- (int) Pirate.feetCoordinates.y,
							userData,
							pirate.getActualField().getWalkSideBackward());
			pirate.getWalkAnimationBackward().play();
		}
	}

	/*
	 * User Data 0 - world 1 - targetFieldNumber 2 - pirate 3 - option: 0 -
	 * first poof, 1 - second poof, 2 - poof after explosion
	 */
	public void poofEffectHandler(List<Object> userData) {
		int targetFieldNumber = (Integer) userData.get(1);
		Pirate pirate = (Pirate) userData.get(2);
		int option = (Integer) userData.get(3);
		if (option == 0) {
			pirate.updateActualField(Fields.getField(targetFieldNumber, pirate
					.getTeam().getTeamNumber()));
			pirate.x = Fields.getField(targetFieldNumber,
					pirate.getTeam().getTeamNumber()).getX()
					- (int) Pirate.feetCoordinates.x;
			pirate.y = Fields.getField(targetFieldNumber,
					pirate.getTeam().getTeamNumber()).getY()
					- (int) Pirate.feetCoordinates.y;
			pirate.getPoofEffect().setUp(
					contentManager
							.getFramesCount(ContentManager.TextureType.POOF),
					userData);
			pirate.getPoofEffect().play();
			// This option is set to 1 for the second callback of the effect.
			userData.set(3, 1);
		} else if (option == 2) {
			pirate.setEffectState(Pirate.EffectState.NONE);
			pirate.setState(Pirate.State.IDLE);
			hideClouds();
			centerFocusedPirate();
			processFieldContent(targetFieldNumber);
		} else {
			pirate.setEffectState(Pirate.EffectState.NONE);
			pirate.setState(Pirate.State.IDLE);
			hideClouds();
			if (pirate.getTeam().getTeamNumber() == actualTeamNumber) {
				centerFocusedPirate();
				processFieldContent(targetFieldNumber);
			}
		}
	}

	/**
	 * Removes the first bomb whose field number matches the exploded one and sets that field back
	 * to EMPTY; other bombs are left alone.
	 */
	public void explodeBombEffectHandler(List<Object> userData) {
		Bomb bomb = (Bomb) userData.get(1);
		for (int i = 0; i < bombs.size(); i++) {
			if (bomb.getField().getFieldNumber() == bombs.get(i).getField()
					.getFieldNumber()) {
				Fields.getField(bomb.getField().getFieldNumber(), null)
						.updateFieldContent(Field.FieldContent.EMPTY, -1);
				bombs.remove(i);
				break;
			}
		}
	}

	/**
	 * Removes the first container whose field number matches the exploded one and sets that field
	 * back to EMPTY.
	 */
	public void explodeContainerEffectHandler(List<Object> userData) {
		Container container = (Container) userData.get(1);
		for (int i = 0; i < containers.size(); i++) {
			if (container.getField().getFieldNumber() == containers.get(i)
					.getField().getFieldNumber()) {
				Fields.getField(container.getField().getFieldNumber(), null)
						.updateFieldContent(Field.FieldContent.EMPTY, -1);
				containers.remove(i);
				break;
			}
		}
	}

	public void explodeBulletEffectHandler(List<Object> userData) {
		bullet.setState(Bullet.BulletState.NONE);
	}

	/**
	 * Two-stage teleport using the same options as poofEffectHandler. Option 0 moves the camera
	 * and the pirate to the target and plays the effect again. Any other value finishes it and
	 * resolves the field for a pirate of the current team.
	 */
	public void teleportEffectHandler(List<Object> userData) {
		int targetFieldNumber = (Integer) userData.get(1);
		Pirate pirate = (Pirate) userData.get(2);
		int option = (Integer) userData.get(3);
		if (option == 0) {
			centerField(Fields.getField(targetFieldNumber, pirate.getTeam()
					.getTeamNumber()));
			pirate.updateActualField(Fields.getField(targetFieldNumber, pirate
					.getTeam().getTeamNumber()));
			pirate.x = Fields.getField(targetFieldNumber,
					pirate.getTeam().getTeamNumber()).getX()
					- (int) Pirate.feetCoordinates.x;
			pirate.y = Fields.getField(targetFieldNumber,
					pirate.getTeam().getTeamNumber()).getY()
					- (int) Pirate.feetCoordinates.y;
			pirate.getTeleportEffect().setUp(
					contentManager
							.getFramesCount(ContentManager.TextureType.TELEPORT),
					userData);
			pirate.getTeleportEffect().play();
			userData.set(3, 1);
		} else {
			pirate.setState(Pirate.State.IDLE);
			pirate.setEffectState(Pirate.EffectState.NONE);
			hideClouds();
			if (pirate.getTeam().getTeamNumber() == actualTeamNumber) {
				centerFocusedPirate();
				processFieldContent(targetFieldNumber);
			}
		}
	}

	/**
	 * Expects user data with at least four slots and overwrites the fourth with 2. It places the
	 * pirate on the target and plays a poof, so poofEffectHandler resolves the landing field
	 * afterwards.
	 */
	public void explodePirateEffectHandler(List<Object> userData) {
		int targetFieldNumber = (Integer) userData.get(1);
		Pirate pirate = (Pirate) userData.get(2);
		userData.set(3, 2);
		pirate.updateActualField(Fields.getField(targetFieldNumber, pirate
				.getTeam().getTeamNumber()));
		pirate.x = Fields.getField(targetFieldNumber,
				pirate.getTeam().getTeamNumber()).getX()
				- (int) Pirate.feetCoordinates.x;
		pirate.y = Fields.getField(targetFieldNumber,
				pirate.getTeam().getTeamNumber()).getY()
				- (int) Pirate.feetCoordinates.y;
		pirate.setEffectState(Pirate.EffectState.POOF);
		pirate.getPoofEffect().setUp(
				contentManager.getFramesCount(ContentManager.TextureType.POOF),
				userData);
		pirate.getPoofEffect().play();
	}

	/**
	 * Clears the effect state and sends the pirate in slot 1 back to a free base slot.
	 */
	public void tornadoEffectHandler(List<Object> userData) {
		Pirate pirate = (Pirate) userData.get(1);
		pirate.setEffectState(Pirate.EffectState.NONE);
		movePirateToStart(pirate);
	}

	/**
	 * Each of the two swapped pirates passes through here twice. Option 0 moves the pirate onto
	 * the other's old field and plays the effect again with option 1. Option 1 releases the pirate
	 * from the lock, and the turn ends only once both are released, so doEndOfRoundStuff runs once
	 * per swap.
	 */
	public void swapEffectHandler(List<Object> userData) {
		int targetFieldNumber = (Integer) userData.get(1);
		Pirate pirate = (Pirate) userData.get(2);
		int option = (Integer) userData.get(3);
		if (option == 0) {
			pirate.updateActualField(Fields.getField(targetFieldNumber, pirate
					.getTeam().getTeamNumber()));
			pirate.x = Fields.getField(targetFieldNumber,
					pirate.getTeam().getTeamNumber()).getX()
					- (int) Pirate.feetCoordinates.x;
			pirate.y = Fields.getField(targetFieldNumber,
					pirate.getTeam().getTeamNumber()).getY()
					- (int) Pirate.feetCoordinates.y;
			pirate.getSwapEffect().setUp(
					contentManager
							.getFramesCount(ContentManager.TextureType.TELEPORT),
					userData);
			pirate.getSwapEffect().play();
			userData.set(3, 1);
		} else {
			hideClouds();
			pirate.setEffectState(Pirate.EffectState.NONE);
			pirate.setState(Pirate.State.IDLE);
			lock.removeItem(pirate);
			if (!lock.isBlocked()) {
				centerFocusedPirate();
				doEndOfRoundStuff();
			}
		}
	}

	/**
	 * Returns the first pirate on the field, searching teams in list order, or null if there is
	 * none.
	 */
	public Pirate getPirateOnField(int fieldNumber) {
		for (int i = 0; i < teamsList.size(); i++) {
			Pirate pirate = teamsList.get(i).getPirateOnField(fieldNumber);
			if (pirate != null) {
				return pirate;
			}
		}
		return null;
	}

	/**
	 * Walks forward one field at a time and returns the first field that is either the target or a
	 * corner, which splits a walk into straight segments. Corners are the ring fields 0, 4, 8, 10
	 * and so on up to 38, plus the last finish slot 204 and this team's finish field. Each step
	 * uses getTargetFieldNumber with 1, so the path turns into the finish slots the same way a
	 * real move does.
	 */
	private int getNextCornerOrTargetField(int targetFieldNumber,
			int actualFieldNumber, int finishField) {
		List<Integer> corners = new ArrayList<Integer>();
		corners.add(0);
		corners.add(4);
		corners.add(8);
		corners.add(10);
		corners.add(14);
		corners.add(18);
		corners.add(20);
		corners.add(24);
		corners.add(28);
		corners.add(30);
		corners.add(34);
		corners.add(38);
		corners.add(204);
		corners.add(finishField);

		Collections.sort(corners);

		while (true) {
			int nextFieldNumber = getTargetFieldNumber(actualFieldNumber, 1);
			if ((targetFieldNumber == nextFieldNumber)
					|| corners.contains(nextFieldNumber)) {
				return nextFieldNumber;
			} else {
				actualFieldNumber = nextFieldNumber;
			}
		}
	}

	/**
	 * Backward version: the same ring corners without the finish entries, stepping with
	 * getTargetBackwardFieldNumber and -1, which stops at the team's start field.
	 */
	private int getNextCornerOrTargetFieldBackward(int targetFieldNumber,
			int actualFieldNumber) {
		List<Integer> corners = new ArrayList<Integer>();
		corners.add(0);
		corners.add(4);
		corners.add(8);
		corners.add(10);
		corners.add(14);
		corners.add(18);
		corners.add(20);
		corners.add(24);
		corners.add(28);
		corners.add(30);
		corners.add(34);
		corners.add(38);

		while (true) {
			int nextFieldNumber = getTargetBackwardFieldNumber(
					actualFieldNumber, -1);
			if ((targetFieldNumber == nextFieldNumber)
					|| corners.contains(nextFieldNumber)) {
				return nextFieldNumber;
			} else {
				actualFieldNumber = nextFieldNumber;
			}
		}
	}

	/**
	 * Uses the current team's base and finish fields; explosions use the ForTeam variants so that
	 * pirates of any team are handled.
	 */
	public int getTargetFieldNumber(int actualField, int fieldsToMove) {
		return getTargetFieldNumberForTeam(actualField, fieldsToMove,
				actualTeamNumber);
	}

	/**
	 * Turns a move into a target field for a team. Finish slots above 200 advance but never past
	 * 204: 202 plus 3 stays 202, and 202 plus 2 gives 204. A pirate in a base slot, 101 to 104,
	 * always goes to the team's start field whatever the roll. On the ring, a forward move that
	 * reaches the team's finish field turns into the finish slots, a backward move that would pass
	 * the start field stops on it, and any other move wraps around the ring.
	 */
	public int getTargetFieldNumberForTeam(int actualField, int fieldsToMove,
			int actualTeamNumber) {
		int result;
		if (actualField > 200) {
			if (actualField + fieldsToMove > 204) {
				result = actualField;
			} else {
				result = (actualField + fieldsToMove);
			}
		} else {
			if (actualField > 100) {
				result = teamsList.get(actualTeamNumber - 1)
						.getStartFieldNumber();
			} else {
				if (isFieldFinishOrAfterFinish(actualField, fieldsToMove,
						actualTeamNumber) && (fieldsToMove >= 0)) {

					// Example with finish field F and a pirate on F - 2: a move of 2 reaches F
					// with 0 left and lands on F; a move of 5 leaves 3 and lands on 203; a move of
					// 7 leaves 5, more than the four slots, so the pirate stays where it is.
					int fieldsAfterFinish = getFieldsAfterFinish(actualField,
							fieldsToMove, actualTeamNumber);
					int finishField;
					if (fieldsAfterFinish > 4) {
						finishField = actualField;
					} else if (fieldsAfterFinish > 0) {
						finishField = fieldsAfterFinish + 200;
					} else {
						finishField = teamsList.get(actualTeamNumber - 1)
								.getFinishFieldNumber();
					}
					result = finishField;
				} else {
					if (isFieldBeforeStart(actualField, fieldsToMove,
							actualTeamNumber)) {
						result = teamsList.get(actualTeamNumber - 1)
								.getStartFieldNumber();
					} else {
						result = getLooppedFieldNumber(actualField,
								fieldsToMove);
					}
				}
			}
		}
		return result;
	}

	public int getTargetBackwardFieldNumber(int actualField, int fieldsToMove) {
		return getTargetBackwardFieldNumberForTeam(actualField, fieldsToMove,
				actualTeamNumber);
	}

	/**
	 * Any field above 100 is returned unchanged, so backward moves never shift a base or finish
	 * slot. On the ring, the move stops on the team's start field if it would pass over it;
	 * otherwise it wraps below 0.
	 */
	public int getTargetBackwardFieldNumberForTeam(int actualField,
			int fieldsToMove, int actualTeamNumber) {
		int result;
		if ((actualField > 200) || (actualField > 100)) {
			result = actualField;
		} else {
			if (isFieldBeforeStart(actualField, fieldsToMove, actualTeamNumber)) {
				result = teamsList.get(actualTeamNumber - 1)
						.getStartFieldNumber();
			} else {
				result = getLooppedBackwardFieldNumber(actualField,
						fieldsToMove);
			}
		}
		return result;
	}

	/**
	 * Only negative moves are checked. Steps 0, -1 and so on, down to one short of the full move,
	 * are tested. Example: with start field 10, standing on 12 and moving -3, fields 12, 11 and 10
	 * are tested and the result is true; the final field itself is never tested.
	 */
	private boolean isFieldBeforeStart(int actualField, int fieldsToMove,
			int teamNumber) {
		if (fieldsToMove < 0) {
			for (int i = 0; i > fieldsToMove; i--) {
				if (getLooppedFieldNumber(actualField, i) == teamsList.get(
						teamNumber - 1).getStartFieldNumber()) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Looks for another pirate of the current team on the field, not counting the focused one.
	 */
	protected boolean isFriendlyPirateOnField(int fieldNumber) {
		for (int j = 0; j < 4; j++) {
			if (!(teamsList.get(actualTeamNumber - 1).getPirate(j)
					.equals(teamsList.get(actualTeamNumber - 1)
							.getFocusedPirate()))) {

				if (teamsList.get(actualTeamNumber - 1).getPirate(j)
						.getActualField().getFieldNumber() == fieldNumber) {
					return true;
				}
			}
		}
		return false;
	}

	boolean isAnyPirateOnField(int fieldNumber) {
		for (int i = 0; i < teamsCount; i++) {
			Pirate pirateOnField = teamsList.get(i).getPirateOnField(
					fieldNumber);
			if (pirateOnField != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts the steps of a forward move left after reaching the team's finish field, or 0 if it
	 * is never reached. A pirate already on the finish field with a move of 3 gets 3, because step
	 * 0 is included.
	 */
	private int getFieldsAfterFinish(int actualField, int fieldsToMove,
			int teamNumber) {
		if (fieldsToMove >= 0) {
			for (int i = 0; i <= fieldsToMove; i++) {
				if (getLooppedFieldNumber(actualField, i) == teamsList.get(
						teamNumber - 1).getFinishFieldNumber()) {
					return fieldsToMove - i;
				}
			}
		}
		return 0;
	}

	/**
	 * True when a forward move touches the team's finish field, counting the starting field itself
	 * as step 0.
	 */
	private boolean isFieldFinishOrAfterFinish(int actualField, int fieldsToMove,
			int teamNumber) {
		if (fieldsToMove >= 0) {
			for (int i = 0; i <= fieldsToMove; i++) {
				if (getLooppedFieldNumber(actualField, i) == teamsList.get(
						teamNumber - 1).getFinishFieldNumber()) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Wraps once past the end of the ring: with getFieldCount() of 40, field 38 plus 5 gives 3.
	 */
	int getLooppedFieldNumber(int actualField, int fieldsToMove) {
		int result;

		result = actualField + fieldsToMove;

		if (result > (fields.getFieldCount() - 1)) {
			result = result - fields.getFieldCount();
		}
		return result;
	}

	/**
	 * Wraps once below 0: with 40 fields, field 2 minus 5 gives 37.
	 */
	int getLooppedBackwardFieldNumber(int actualField, int fieldsToMove) {
		int result;
		result = actualField + fieldsToMove;
		if (result < 0) {
			result = result + fields.getFieldCount();
		}
		return result;
	}

	void moveFocusedPirateToStart() {
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		movePirateToStart(pirate);
	}

	/**
	 * Sends a pirate home to the first free base slot of its team with a two-stage poof starting
	 * at option 0. Its cloud is cleared and its state set to NONE while the effect runs.
	 */
	void movePirateToStart(Pirate pirate) {
		PiratesTeam team = pirate.getTeam();
		int freeStartFieldNumber = getFreeStartFieldForTeam(team);
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(new Integer(freeStartFieldNumber));
		userData.add(pirate);
		userData.add(0);
		pirate.showCloud(false, null);
		pirate.setEffectState(Pirate.EffectState.POOF);
		pirate.setState(Pirate.State.NONE);
		pirate.getPoofEffect().setUp(
				contentManager.getFramesCount(ContentManager.TextureType.POOF),
				userData);
		pirate.getPoofEffect().play();
	}

	/**
	 * Returns the lowest of 101 to 104 that no pirate of the team occupies, or -1 when all four
	 * are taken.
	 */
	int getFreeStartFieldForTeam(PiratesTeam team) {
		for (int i = 101; i <= 104; i++) {
			boolean isEmptyField = true;
			for (int j = 0; j < 4; j++) {
				Pirate pirate = team.getPirate(j);
				int field = pirate.getActualField().getFieldNumber();
				if (field == i) {
					isEmptyField = false;
					break;
				}
			}
			if (isEmptyField) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * True only for ring fields, 100 or less, that hold a pirate of another team; base and finish
	 * slots belong to one team and never count.
	 */
	protected boolean checkForEnemyOnTargetField(int targetFieldNumber) {
		if (targetFieldNumber <= 100) {
			for (int i = 0; i < teamsList.size(); i++) {
				if (i != (actualTeamNumber - 1)) {
					// enemy pirate
					for (int j = 0; j < 4; j++) {
						Pirate pirate = teamsList.get(i).getPirate(j);
						if (pirate.getActualField().getFieldNumber() == targetFieldNumber) {
							return true;
						}
					}
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Same check on behalf of any team; explodePirate uses it because the pirate it moves may
	 * belong to any team.
	 */
	protected boolean checkForEnemyOnTargetFieldForTeam(int targetFieldNumber,
			int teamNumber) {
		if (targetFieldNumber <= 100) {
			for (int i = 0; i < teamsList.size(); i++) {
				if (i != (teamNumber - 1)) {
					// enemy pirate
					for (int j = 0; j < 4; j++) {
						Pirate pirate = teamsList.get(i).getPirate(j);
						if (pirate.getActualField().getFieldNumber() == targetFieldNumber) {
							return true;
						}
					}
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * The pirate itself is included, so a move whose target is the pirate's own field, such as an
	 * overshoot past 204, counts as blocked.
	 */
	boolean checkForFriendOnTargetField(int targetFieldNumber) {
		for (int j = 0; j < 4; j++) {
			Pirate pirate = teamsList.get(actualTeamNumber - 1).getPirate(j);
			if (pirate.getActualField().getFieldNumber() == targetFieldNumber) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Completes a queued kill. The pair is cleared first so checkForAnimationsToBeStarted stops
	 * matching it; then the victim is poofed home and the kill sound plays.
	 */
	public void killEnemy(Pirate pirate) {
		killerAndVictim.clear();
		movePirateToStart(pirate);
		Settings.getInstance().playSound(contentManager,
				ContentManager.TextureType.DYSZSOUND);
	}

	/**
	 * Resolves what the current team's pirate landed on. EMPTY ends the turn, while MAP,
	 * SLEEPINGPILL, BOMB and CONTAINER each start their own sequence. Any other content, such as
	 * FAKEMAP, leaves the flow here without changing the turn.
	 */
	void processFieldContent(int fieldNumber) {
		Field.FieldContent fieldContent = Fields.getField(fieldNumber,
				actualTeamNumber).getFieldContent();
		switch (fieldContent) {
		case EMPTY:
			doEndOfRoundStuff();
			break;
		case MAP:
			stepMap();
			break;
		case SLEEPINGPILL:
			stepSleepingPill(fieldNumber);
			break;
		case BOMB:
			stepBomb(fieldNumber);
			break;
		case CONTAINER:
			stepContainer(fieldNumber);
			break;
		default:
			break;
		}
	}

	/**
	 * Starts a 10-step delay and plays the map sound; the bonus move itself is made by
	 * emptyAnimationStepMapHandler.
	 */
	private void stepMap() {
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		emptyMapAnimation.setUp(10, userData);
		emptyMapAnimation.play();
		Settings.getInstance().playSound(contentManager,
				ContentManager.TextureType.MAPSOUND);
	}

	/*
	 * User Data 0 - world
	 */
	public void emptyAnimationStepMapHandler(List<Object> userData) {
		while (true) {
			int fieldsToMove = Util.getRandom(6, 1);
			int fieldNumber;

			if (fieldsToMove >= 0) {
				fieldNumber = getTargetFieldNumber(teamsList
						.get(actualTeamNumber - 1).getFocusedPirate()
						.getActualField().getFieldNumber(), fieldsToMove);
			} else {
				fieldNumber = getTargetBackwardFieldNumber(
						teamsList.get(actualTeamNumber - 1).getFocusedPirate()
								.getActualField().getFieldNumber(),
						fieldsToMove);
			}

			if (fieldNumber != teamsList.get(actualTeamNumber - 1)
					.getFocusedPirate().getActualField().getFieldNumber()
					&& !isFriendlyPirateOnField(fieldNumber)) {
				movePirate(fieldsToMove);
				return;
			}
		}

	}

	/**
	 * If a pill lies on the field, the focused pirate sleeps, the pill is removed, the field is
	 * cleared and the turn ends. doBeginRoundStuff lowers the count at each start of that team's
	 * turn, so 3 becomes 2, 1 and then 0, when the pirate wakes. When no pill matches, the method
	 * returns without ending the turn.
	 */
	private void stepSleepingPill(int fieldNumber) {
		SleepingPill sleepingPill = null;
		Field field = Fields.getField(fieldNumber, actualTeamNumber);
		boolean isThereSleepingPill = false;
		for (int i = 0; i < sleepingPills.size(); i++) {
			sleepingPill = sleepingPills.get(i);
			if (sleepingPill.getField().equals(field)) {
				isThereSleepingPill = true;
				break;
			}
		}
		if (!isThereSleepingPill) {
			return;
		}

		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		pirate.setState(Pirate.State.SLEEP);
		pirate.setRoundsSleep(3);
		pirate.showCloud(true, Pirate.CloudTypes.SLEEP);
		sleepingPills.remove(sleepingPill);
		field.updateFieldContent(Field.FieldContent.EMPTY, -1);
		doEndOfRoundStuff();
	}

	private void stepSleepingContainer(int fieldNumber) {
		Field field = Fields.getField(fieldNumber, actualTeamNumber);
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		pirate.setState(Pirate.State.SLEEP);
		pirate.setRoundsSleep(2);
		pirate.showCloud(true, Pirate.CloudTypes.SLEEP);
		doEndOfRoundStuff();
	}

	/**
	 * Explodes the bomb on the field and blows the focused pirate back by up to six fields.
	 * Offsets are tried from -6 toward 0, and one is rejected while it lands on another pirate of
	 * the team or on the pirate's own field. Example: on field 20 with a teammate on 14, -6 is
	 * rejected and -5 lands on 15. If every offset is rejected, the loop ends at 0.
	 */
	private void stepBomb(int fieldNumber) {
		Bomb bomb = null;
		Field field = Fields.getField(fieldNumber, actualTeamNumber - 1);
		boolean isThereBomb = false;
		for (int i = 0; i < bombs.size(); i++) {
			bomb = bombs.get(i);
			if (bomb.getField().equals(field)) {
				isThereBomb = true;
				break;
			}
		}
		if (!isThereBomb) {
			return;
		}
		explodeBomb(bomb);
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		int fieldsToMove = -6;
		int targetFieldNumber;
		do {
			targetFieldNumber = getTargetBackwardFieldNumber(pirate
					.getActualField().getFieldNumber(), fieldsToMove);
			if ((isFriendlyPirateOnField(targetFieldNumber))
					|| (pirate.getActualField().getFieldNumber() == targetFieldNumber)) {
				fieldsToMove++;
			} else {
				break;
			}
		} while (fieldsToMove != 0);
		explodePirate(fieldsToMove, pirate);
	}

	/**
	 * Sets the bomb to EXPLODE and plays its explosion with [world, bomb];
	 * explodeBombEffectHandler reads the bomb from slot 1.
	 */
	private void explodeBomb(Bomb bomb) {
		bomb.setState(Bomb.BombState.EXPLODE);
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(bomb);
		bomb.getExplosionEffect().setUp(
				contentManager
						.getFramesCount(ContentManager.TextureType.EXPLOSION),
				userData);
		bomb.getExplosionEffect().play();
	}

	private void explodeContainer(Container container) {
		System.out.println("DEG: EXPLODE CONTAINER");
		container.setState(Container.ContainerState.EXPLODE);
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(container);
		System.out.println("DEG: FRAMES: "
				+ contentManager
						.getFramesCount(ContentManager.TextureType.EXPLOSION));
		container.getExplosionEffect().setUp(
				contentManager
						.getFramesCount(ContentManager.TextureType.EXPLOSION),
				userData);
		container.getExplosionEffect().play();
	}

	/**
	 * Sets the bullet to EXPLODE and plays its explosion; explodeBulletEffectHandler only resets
	 * the bullet's state to NONE.
	 */
	private void explodeBullet(Bullet bullet) {
		bullet.setState(Bullet.BulletState.EXPLODE);
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(bullet);
		bullet.getExplosionEffect().setUp(
				contentManager
						.getFramesCount(ContentManager.TextureType.EXPLOSION),
				userData);
		bullet.getExplosionEffect().play();
	}

	/**
	 * Flies a pirate to the field fieldsToMove behind its own. The pirate's own team is used for
	 * the start-field limit and the enemy check, so this works for pirates of any team. An enemy
	 * on the landing field is queued as a kill. The flight carries [world, target, pirate], and
	 * explodePirateHandler takes over when it ends.
	 */
	private void explodePirate(int fieldsToMove, Pirate pirate) {
		int actualField = pirate.getActualField().getFieldNumber();
		int targetFieldNumber = getTargetBackwardFieldNumberForTeam(
				actualField, fieldsToMove, pirate.getTeam().getTeamNumber());
		Field targetField = Fields.getField(targetFieldNumber, pirate.getTeam()
				.getTeamNumber());

		if (checkForEnemyOnTargetFieldForTeam(targetFieldNumber,
				pirate.getTeam().getTeamNumber())) {
			Pirate pirateToKill = getPirateOnField(targetFieldNumber);
			pirateToKill.showCloud(true, Pirate.CloudTypes.SKULL);
			killerAndVictim.add(pirate);
			killerAndVictim.add(pirateToKill);
		}

		pirate.setState(Pirate.State.EXPLODE);

		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(targetFieldNumber);
		userData.add(pirate);
		pirate.getExplosionMoveAnimation().setUp(
				1,
				pirate.getX(),
				pirate.getY(),
				targetField.getX() - (int) Pirate.feetCoordinates.x,
				targetField.getY() - (int) Pirate.feetCoordinates.y, userData);
		pirate.getExplosionMoveAnimation().play();
	}

	/*
	 * User Data 0 - world 1 - targetFieldNumber 2 - pirate
	 */
	public void explodePirateHandler(List<Object> userData) {
		int actualFieldNumber = (Integer) userData.get(1);
		Pirate pirate = (Pirate) userData.get(2);
		pirate.updateActualField(Fields.getField(actualFieldNumber,
				pirate.getTeam().getTeamNumber()));
		centerField(Fields.getField(actualFieldNumber, pirate.getTeam()
				.getTeamNumber()));
		hideClouds();

		pirate.setState(Pirate.State.IDLE);
		processFieldContent(actualFieldNumber);
	}

	/**
	 * Opens the container on the field. Its content is drawn now, depending on whether an enemy
	 * pirate stands on the ring outside prison, and the pick effect plays; pickContainerHandler
	 * then shows the trap box. When no container matches, the method returns without ending the
	 * turn.
	 */
	private void stepContainer(int fieldNumber) {
		Container container = null;
		Field field = Fields.getField(fieldNumber, actualTeamNumber);
		boolean isThereContainer = false;
		for (int i = 0; i < containers.size(); i++) {
			container = containers.get(i);
			if (container.getField().equals(field)) {
				isThereContainer = true;
				break;
			}
		}
		if (!isThereContainer) {
			return;
		} else {
			Container.ContainerContent containerContent = Container
					.getRandomContainerContent(isEnemyPirateInPlay());
			container.setContainerContent(containerContent);
			List<Object> userData = new ArrayList<Object>();
			userData.add(this);
			userData.add(container);
			container.setState(Container.ContainerState.PICKED);
			container.getPickEffect().setUp(
					contentManager
							.getFramesCount(ContentManager.TextureType.CONTAINERPICK),
					userData);
			container.getPickEffect().play();
		}

	}

	/**
	 * Runs after the trap box is closed, using the container under the focused pirate. Most
	 * contents only set a setup or use state for the next touch, while TELEPORT and TORNADO act at
	 * once. The container is removed and its field emptied after the switch, which matters for
	 * TORNADO, because processTornado finds the container by its field.
	 */
	public void stepContainerAfterCloseMessageBox() {
		Container container = null;

		Field field = Fields.getField(teamsList.get(actualTeamNumber - 1)
				.getFocusedPirate().getActualField().getFieldNumber(),
				actualTeamNumber);
		boolean isThereContainer = false;
		for (int i = 0; i < containers.size(); i++) {
			container = containers.get(i);
			if (container.getField().equals(field)) {
				isThereContainer = true;
				break;
			}
		}
		if (!isThereContainer) {
			// do nothing
		} else {
			switch (container.getContainerContent()) {
			case MAP:
				state = State.SETUPMAP;
				break;
			case FAKEMAP:
				state = State.SETUPFAKEMAP;
				break;
			case SLEEPINGPILL:
				state = State.SETUPSLEEPINGPILL;
				break;
			case BOMB:
				state = State.SETUPBOMB;
				break;
			case GUN:
				state = State.USEGUN;
				break;
			case HAND:
				state = State.USEHANDBEFOREMOVE;
				break;
			case TELEPORT:
				useTeleport();
				break;
			case SWAP:
				state = State.SWAP;
				break;
			case PRISON:
				state = State.SETUPPRISON;
				break;
			case TORNADO:
				processTornado(field);
				break;
			default:
				processError();
				break;
			}
			containers.remove(container);
			field.updateFieldContent(Field.FieldContent.EMPTY, actualTeamNumber);
		}
	}

	/**
	 * Imprisons the focused pirate for four of its team's turns and ends the turn;
	 * doBeginRoundStuff frees it when the count reaches 0 or less.
	 */
	private void setUpPrison() {
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		pirate.setRoundsSleep(4);
		pirate.setEffectState(Pirate.EffectState.PRISON);
		doEndOfRoundStuff();
	}

	/**
	 * For the container on the field, plays a bullet explosion there and blows the focused pirate
	 * back using the same -6 to 0 search as stepBomb.
	 */
	private void processTornado(Field field) {
		Container container = null;
		for (int i = 0; i < containers.size(); i++) {
			container = containers.get(i);
			if (container.getField().equals(field)) {
				bullet = new Bullet(field);
				explodeBullet(bullet);
				Pirate pirate = teamsList.get(actualTeamNumber - 1)
						.getFocusedPirate();
				int fieldsToMove = -6;
				int targetFieldNumber;
				do {
					targetFieldNumber = getTargetBackwardFieldNumber(pirate
							.getActualField().getFieldNumber(), fieldsToMove);
					if ((isFriendlyPirateOnField(targetFieldNumber))
							|| (pirate.getActualField().getFieldNumber() == targetFieldNumber)) {
						fieldsToMove++;
					} else {
						break;
					}
				} while (fieldsToMove != 0);
				explodePirate(fieldsToMove, pirate);
			}
		}
	}

	/**
	 * Teleports the focused pirate to a random free ring field with a two-stage teleport effect
	 * starting at option 0; teleportEffectHandler moves it on the first callback.
	 */
	private void useTeleport() {
		int emptyFieldNumber = getEmptyField();
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		int actualFieldNumber = pirate.getActualField().getFieldNumber();
		Field emptyField = Fields.getField(emptyFieldNumber, actualTeamNumber);
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(new Integer(emptyFieldNumber));
		userData.add(pirate);
		userData.add(0);
		pirate.setState(Pirate.State.NONE);
		pirate.setEffectState(Pirate.EffectState.TELEPORT);
		pirate.getTeleportEffect().setUp(
				contentManager
						.getFramesCount(ContentManager.TextureType.TELEPORT),
				userData);
		pirate.getTeleportEffect().play();
	}

	private void processError() {

	}

	public boolean isEmptyFieldTouched() {
		Field field = getTouchedField();
		return isEmptyField(field);
	}

	/**
	 * False for null, for any field with a pirate on it, and for any content other than EMPTY.
	 */
	public boolean isEmptyField(Field field) {
		if (field == null) {
			return false;
		}
		if (isAnyPirateOnField(field.getFieldNumber())) {
			return false;
		}
		Field.FieldContent fieldContent = field.getFieldContent();
		if (fieldContent.equals(Field.FieldContent.EMPTY)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads the number after the first five characters of the touched field's name. Only ring
	 * fields, 100 or less, are returned, so a touch on a base or finish slot gives null.
	 */
	public Field getTouchedField() {
		Field field = null;
		if (GameContactListener.cm.touchedField != null) {
			int fieldNumber = new Integer(
					GameContactListener.cm.touchedField.substring(5,
							GameContactListener.cm.touchedField.length()));
			if (fieldNumber <= 100) {
				field = Fields.getField(fieldNumber, null);
			}
		}
		return field;
	}

	/**
	 * Places a map on the touched ring field; does nothing when no ring field is touched.
	 */
	public void setUpMap() {
		Field field = getTouchedField();
		if (field == null) {
			return;
		}
		field.updateFieldContent(Field.FieldContent.MAP, -1);
		maps.add(new Map(field));
	}

	/**
	 * Places a fake map on the touched ring field; does nothing when no ring field is touched.
	 */
	public void setUpFakeMap() {
		Field field = getTouchedField();
		if (field == null) {
			return;
		}
		field.updateFieldContent(Field.FieldContent.FAKEMAP, -1);
		fakeMaps.add(new FakeMap(field));
	}

	/**
	 * Places a sleeping pill on the touched field and plays its drop. Play waits in
	 * WAITINGFORANIMATIONEND meanwhile, and dropSleepingPillHandler passes the turn to the next
	 * team once the drop ends.
	 */
	public void setUpSleepingPill() {
		Field field = getTouchedField();
		if (field == null) {
			return;
		}
		centerField(field);
		SleepingPill sleepingPill = new SleepingPill(field);
		sleepingPills.add(sleepingPill);
		field.updateFieldContent(Field.FieldContent.SLEEPINGPILL, -1);

		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(sleepingPill);
		sleepingPill.setState(SleepingPill.State.DROP);
		sleepingPill.getDropEffect().setUp(
				contentManager
						.getFramesCount(ContentManager.TextureType.PILLDROP),
				userData);
		sleepingPill.getDropEffect().play();
		Settings.getInstance().playSound(contentManager,
				ContentManager.TextureType.DROPITEMSOUND);
		state = State.WAITINGFORANIMATIONEND;
		Debugger.getInstance().setWaitingNumber(2);
	}

	/*
	 * User Data 0 - world 1 - sleeping pill
	 */
	public void dropSleepingPillHandler(List<Object> userData) {
		SleepingPill sleepingPill = ((SleepingPill) userData.get(1));
		sleepingPill.setState(SleepingPill.State.IDLE);
		changeActualTeamNumberAndDropContainer();
	}

	/**
	 * Places a bomb on the touched ring field and plays the drop sound. Unlike setUpSleepingPill,
	 * it neither waits for an effect nor ends the turn.
	 */
	public void setUpBomb() {
		Field field = getTouchedField();
		if (field == null) {
			return;
		}
		centerField(field);

		field.updateFieldContent(Field.FieldContent.BOMB, -1);
		bombs.add(new Bomb(field));
		Settings.getInstance().playSound(contentManager,
				ContentManager.TextureType.DROPBOMBSOUND);
	}

	/**
	 * A touched pirate counts as an enemy target only if it belongs to another team, stands on the
	 * ring and is not in prison.
	 */
	public boolean isEnemyPirateTouched() {
		String touchedPirate = GameContactListener.cm.touchedPirate;
		if (touchedPirate == null) {
			return false;
		}
		int teamNumber = new Integer(touchedPirate.substring(6, 7));
		int pirateNumber = new Integer(touchedPirate.substring(7, 8));
		Pirate pirateObj = teamsList.get(teamNumber - 1).getPirate(
				pirateNumber - 1);
		if (pirateObj.getEffectState().equals(Pirate.EffectState.PRISON)) {
			return false;
		}
		if (pirateObj.getActualField().getFieldNumber() > 100) {
			return false;
		}
		if (teamNumber == actualTeamNumber) {
			return false;
		} else {
			return true;
		}
	}

	public void pickPirate(Pirate pirate) {
		centerField(pirate.getActualField());
		picker.pickPirate(pirate);
	}

	/**
	 * Drops the picked pirate on the touched ring field. Returns false when no ring field is
	 * touched, otherwise the picker's own result.
	 */
	public boolean dropPickedPirate() {
		Field field = getTouchedField();
		if (field == null) {
			return false;
		} else {
			centerField(field);
			return picker.dropPirate(field);
		}
	}

	/**
	 * Drops the picked pirate on the touched field and ignores the result; without a touched field
	 * nothing happens.
	 */
	public void isTouchedTheSameField() {
		Field field = getTouchedField();
		if (field == null) {
			// do nothing
		} else {
			picker.dropPirate(field);
		}
	}

	/**
	 * True when any pirate of another team stands on the ring, below 100, and is not in prison;
	 * stepContainer uses it to choose the container's content.
	 */
	public boolean isEnemyPirateInPlay() {
		for (int i = 0; i < teamsList.size(); i++) {
			if (teamsList.get(i).getTeamNumber() == actualTeamNumber) {
				continue;
			}
			for (int j = 0; j < 4; j++) {
				Pirate pirate = teamsList.get(i).getPirate(j);
				if (pirate.getActualField().getFieldNumber() >= 100
						|| pirate.getEffectState()
								.equals(Pirate.EffectState.PRISON)) {
					continue;
				} else {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Takes the team and pirate digits from characters 6 and 7 of the touched-pirate name; returns
	 * null when nothing is touched.
	 */
	public Pirate getTouchedPirate() {
		String touchedPirate = GameContactListener.cm.touchedPirate;
		if (touchedPirate == null) {
			return null;
		}
		int teamNumber = new Integer(touchedPirate.substring(6, 7));
		int pirateNumber = new Integer(touchedPirate.substring(7, 8));
		Pirate pirate = teamsList.get(teamNumber - 1).getPirate(
				pirateNumber - 1);
		return pirate;
	}

	/**
	 * Only the team digit is checked, so a sleeping or imprisoned pirate of the current team also
	 * counts.
	 */
	public boolean isFreeFriendlyPirateUnderMouse() {
		String touchedPirate = GameContactListener.cm.touchedPirate;
		if (touchedPirate == null) {
			return false;
		}
		int team = new Integer(touchedPirate.substring(6, 7));
		if (team == actualTeamNumber) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * GETTERS AND SETTERS
	 */
	public Dice getDice() {
		return dice;
	}

	public int getTeamsCount() {
		return teamsCount;
	}

	public List<PiratesTeam> getTeams() {
		return teamsList;
	}

	public Fields getFields() {
		return fields;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public int getActualTeamNumber() {
		return actualTeamNumber;
	}

	/**
	 * A pirate is in the game when it is not asleep, not in prison and stands on a ring field.
	 */
	public boolean isPirateInGame(Pirate pirate) {
		if (pirate.getState().equals(Pirate.State.SLEEP)) {
			return false;
		} else {
			if (pirate.getEffectState().equals(Pirate.EffectState.PRISON)) {
				return false;
			} else {
				if (pirate.getActualField().getFieldNumber() > 100) {
					return false;
				} else {
					return true;
				}
			}
		}
	}

	/**
	 * Decides whether a current-team pirate may use the roll. Sleeping and imprisoned pirates
	 * never may. On a 6, a base pirate may enter toward the start field, and a pirate on the start
	 * field may move on. Any other pirate is blocked while teammates wait in base and none stands
	 * on the start field. On 1 to 5, base pirates cannot move. Every allowed case also needs a
	 * target with no pirate of the team, and any other roll value gives false.
	 */
	public boolean canPirateMove(Pirate pirate) {
		boolean result = false;
		if (pirate.getState().equals(Pirate.State.SLEEP)) {
			result = false;
		} else {
			if (pirate.getEffectState().equals(Pirate.EffectState.PRISON)) {
				result = false;
			} else {
				List<Integer> otherPiratesFields = new ArrayList<Integer>();
				for (int i = 0; i < 4; i++) {
					if (!(teamsList.get(actualTeamNumber - 1).getPirate(i)
							.equals(pirate))) {
						Pirate otherPirate = teamsList
								.get(actualTeamNumber - 1).getPirate(i);
						otherPiratesFields.add(otherPirate.getActualField()
								.getFieldNumber());
					}
				}
				// Example on a 6: with one teammate in base and none on the start field, a pirate
				// on field 25 gets false; once a teammate stands on the start field, it may move
				// if its target holds no teammate.
				if (dice.getRollResult() == 6) {
					if (pirate.getActualField().getFieldNumber() >= 101
							&& pirate.getActualField().getFieldNumber() <= 104) {
						int targetFieldNumber = getTargetFieldNumber(pirate
								.getActualField().getFieldNumber(), dice
								.getRollResult());
						boolean isFriendOnTargetField = checkForFriendOnTargetField(targetFieldNumber);

						result = !isFriendOnTargetField;
					} else {
						if (pirate.getActualField().getFieldNumber() == pirate
								.getTeam().getStartFieldNumber()) {
							int targetFieldNumber = getTargetFieldNumber(pirate
									.getActualField().getFieldNumber(), dice
									.getRollResult());
							boolean isFriendOnTargetField = checkForFriendOnTargetField(targetFieldNumber);

							result = !isFriendOnTargetField;
						} else {
							int otherPiratesOnBeginField = 0;
							int otherPiratesOnStartField = 0;
							for (int i = 0; i < otherPiratesFields.size(); i++) {
								int field = otherPiratesFields.get(i);
								if (field >= 101 && field <= 104) {
									otherPiratesOnBeginField++;
								} else {
									if (field == pirate.getTeam()
											.getStartFieldNumber()) {
										otherPiratesOnStartField++;
									}
								}
							}
							if (otherPiratesOnBeginField > 0
									&& otherPiratesOnStartField == 0) {
								result = false;
							} else {
								int targetFieldNumber = getTargetFieldNumber(
										pirate.getActualField()
												.getFieldNumber(), dice
												.getRollResult());
								boolean isFriendOnTargetField = checkForFriendOnTargetField(targetFieldNumber);

								result = !isFriendOnTargetField;
							}
						}
					}
				} else {
					if (dice.getRollResult() >= 1 && dice.getRollResult() <= 5) {
						if (pirate.getActualField().getFieldNumber() >= 101
								&& pirate.getActualField().getFieldNumber() <= 104) {
							result = false;
						} else {
							int targetFieldNumber = getTargetFieldNumber(pirate
									.getActualField().getFieldNumber(), dice
									.getRollResult());
							boolean isFriendOnTargetField = checkForFriendOnTargetField(targetFieldNumber);

							result = !isFriendOnTargetField;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * True if any of the current team's four pirates can use the roll.
	 */
	public boolean canAnyPirateMove() {
		for (int i = 0; i < 4; i++) {
			if (canPirateMove(teamsList.get(actualTeamNumber - 1).getPirate(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves physics fixtures to follow their objects: pirates, the touch point, ring fields 0 to
	 * 39, and each team's base and finish slots, which Fields looks up per team number. Nothing is
	 * updated while the game is not being played.
	 */
	@Override
	public void updateFixturesPositions() {
		if (!isPlay) {
			return;
		}
		for (int i = 0; i < teamsList.size(); i++) {
			for (int j = 0; j < 4; j++) {
				teamsList.get(i).getPirate(j).updateFixturePosition();
			}
		}
		touch.updateFixturePosition();
		for (int i = 0; i < 40; i++) {
			Field field = Fields.getField(i, -1);
			field.updateFixturePosition();
		}
		for (int i = 1; i <= 4; i++) {
			for (int j = 101; j <= 104; j++) {
				Field field = Fields.getField(j, i);
				field.updateFixturePosition();
			}
			for (int j = 201; j <= 204; j++) {
				Field field = Fields.getField(j, i);
				field.updateFixturePosition();
			}
		}
		dice.updateFixturePosition();
		stick.updateFixturePosition();
		messageBox.updateFixturePosition();
		timer.updateFixturePosition();
		soundIcon.updateFixturePosition();

		for (int i = 0; i < containers.size(); i++) {
			containers.get(i).updateFixturePosition();
		}
		for (int i = 0; i < maps.size(); i++) {
			maps.get(i).updateFixturePosition();
		}

	}

	/**
	 * Advances every animation by delta, including the three empty delay animations whose endings
	 * drive the delayed handlers, then checks for a pending kill. The cast runs the AI's own
	 * animations.
	 */
	public void updateAnimations(float delta) {
		for (int i = 0; i < teamsList.size(); i++) {
			for (int j = 0; j < 4; j++) {
				teamsList.get(i).getPirate(j).updateAnimations(delta);
			}
		}
		for (int i = 0; i < containers.size(); i++) {
			containers.get(i).updateAnimations(delta);
		}
		for (int i = 0; i < bombs.size(); i++) {
			bombs.get(i).updateAnimations(delta);
		}
		cam.updateAnimations(delta);
		fireplace.updateAnimations(delta);
		dice.updateAnimations(delta);
		torch.updateAnimations(delta);
		arrowDrag.updateAnimations(delta);
		arrowTouch.updateAnimations(delta);
		bullet.updateAnimations(delta);
		for (int i = 0; i < sleepingPills.size(); i++) {
			sleepingPills.get(i).updateAnimations(delta);
		}
		emptyMapAnimation.update(delta);
		emptyMessageBoxRollAnimation.update(delta);
		emptyJumpAnimation.update(delta);
		((AI) this).aiUpdateAnimations(delta);
		checkForAnimationsToBeStarted();
	}

	/**
	 * Completes a queued kill when the killer's feet touch either the victim's field or the field
	 * just behind it, so the victim is sent home as the killer arrives. Collision keys are
	 * "feetpirate" plus the team and pirate numbers, and "field" plus the field number.
	 */
	private void checkForAnimationsToBeStarted() {
		if (killerAndVictim.size() == 0) {
			return;
		} else {
			java.util.Map<String, String> pirateFieldCollistion = GameContactListener.cm.pirateField;
			if (pirateFieldCollistion.size() != 0) {
				Pirate killer = killerAndVictim.get(0);
				Pirate victim = killerAndVictim.get(1);
				if (pirateFieldCollistion.keySet().contains(
						"feetpirate" + killer.getTeam().getTeamNumber()
								+ killer.getPirateNumber())) {
					String fieldString = pirateFieldCollistion.get("feetpirate"
							+ killer.getTeam().getTeamNumber()
							+ killer.getPirateNumber());
					int fieldWhenKill = getTargetBackwardFieldNumber(
							victim.getActualField().getFieldNumber(), -1);
					int fieldUnderVictim = victim.getActualField()
							.getFieldNumber();
					if (fieldString != null
							&& (fieldString.equals("field" + fieldWhenKill) || fieldString
									.equals("field" + fieldUnderVictim))) {
						killEnemy(victim);
					}
				}
			}
		}
	}

	/**
	 * Marks each pirate of the current team with a STOP or OK cloud, according to canPirateMove
	 * for the current roll.
	 */
	public void showStopClouds() {
		for (int i = 0; i < 4; i++) {
			if (!canPirateMove(teamsList.get(actualTeamNumber - 1).getPirate(i))) {
				teamsList.get(actualTeamNumber - 1).getPirate(i)
						.showCloud(true, Pirate.CloudTypes.STOP);
			} else {
				teamsList.get(actualTeamNumber - 1).getPirate(i)
						.showCloud(true, Pirate.CloudTypes.OK);
			}
		}
	}

	/**
	 * Clears every pirate's cloud, except that sleeping pirates get their sleep cloud shown again.
	 */
	public void hideClouds() {
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				Pirate pirate = teamsList.get(j).getPirate(i);
				if (pirate.getState().equals(Pirate.State.SLEEP)) {
					teamsList.get(j).getPirate(i)
							.showCloud(true, Pirate.CloudTypes.SLEEP);
				} else {
					teamsList.get(j).getPirate(i).showCloud(false, null);
				}
			}
		}
	}

	/**
	 * Delays the roll box: the state becomes WAITINGFORANIMATIONEND and a 30-step empty animation
	 * starts. setMessageBoxRollVisibleHandler shows the box and sets TRAPMESSAGEBOXROLLSHOWING.
	 */
	public void setMessageBoxRollVisible() {
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		state = State.WAITINGFORANIMATIONEND;
		Debugger.getInstance().setWaitingNumber(1);
		emptyMessageBoxRollAnimation.setUp(30, userData);
		emptyMessageBoxRollAnimation.play();
	}

	/*
	 * User Data 0 - World
	 */
	public void setMessageBoxRollVisibleHandler(List<Object> userData) {
		messageBox.setMessageBoxType(messageBox
				.getMessageBoxRollType(actualTeamNumber));
		messageBox.setVisible(true);
		state = State.TRAPMESSAGEBOXROLLSHOWING;
	}

	/**
	 * Shows the end-of-game box for the current team and plays the end sound.
	 */
	public void setMessageBoxFinishVisible() {
		messageBox.setMessageBoxType(messageBox
				.getMessageBoxFinishType(actualTeamNumber));
		messageBox.setVisible(true);
		state = State.TRAPMESSAGEBOXFINISHSHOWING;
		Settings.getInstance().playSound(contentManager,
				ContentManager.TextureType.ENDOFGAMESOUND);
	}

	/**
	 * Shows the box for the picked container's content; for MAP and FAKEMAP the box keeps whatever
	 * type it had before.
	 */
	public void setMessageBoxTrapVisible(Container.ContainerContent containerContent) {
		Settings.getInstance().playSound(contentManager,
				ContentManager.TextureType.MESSAGEBOXSOUND);
		switch (containerContent) {
		case MAP:
			break;
		case FAKEMAP:
			break;
		case SLEEPINGPILL:
			messageBox.setMessageBoxType(MessageBox.MessageBoxType.SLEEPINGPILL);
			break;
		case BOMB:
			messageBox.setMessageBoxType(MessageBox.MessageBoxType.BOMB);
			break;
		case GUN:
			messageBox.setMessageBoxType(MessageBox.MessageBoxType.GUN);
			break;
		case HAND:
			messageBox.setMessageBoxType(MessageBox.MessageBoxType.HAND);
			break;
		case TELEPORT:
			messageBox.setMessageBoxType(MessageBox.MessageBoxType.TELEPORT);
			break;
		case SWAP:
			messageBox.setMessageBoxType(MessageBox.MessageBoxType.SWAP);
			break;
		case PRISON:
			messageBox.setMessageBoxType(MessageBox.MessageBoxType.PRISON);
			break;
		case TORNADO:
			messageBox.setMessageBoxType(MessageBox.MessageBoxType.TORNADO);
			break;
		default:
			processError();
			break;
		}
		messageBox.setVisible(true);
	}

	public void hideMessageBox() {
		messageBox.setVisible(false);
	}

	public MessageBox getMessageBox() {
		return messageBox;
	}

	public List<Container> getContainers() {
		return containers;
	}

	public List<Map> getMaps() {
		return maps;
	}

	public List<FakeMap> getFakeMaps() {
		return fakeMaps;
	}

	public List<SleepingPill> getSleepingPills() {
		return sleepingPills;
	}

	public List<Bomb> getBombs() {
		return bombs;
	}

	public void centerFocusedPirate() {
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getFocusedPirate();
		centerPirate(pirate);
	}

	/**
	 * The camera moves only when the pirate is outside its active view.
	 */
	public void centerPirate(Pirate pirate) {
		cam.isXOutOfActiveView(pirate.getXRender());
		cam.isYOutOfActiveView(pirate.getYRender());
		if (cam.isXOutOfActiveView(pirate.getXRender())
				|| cam.isYOutOfActiveView(pirate.getYRender())) {
			moveCamera(pirate.getXRender(), pirate.getYRender());
		}
	}

	public void centerContainer(Container container) {
		if (cam.isXOutOfActiveView(container.getXRender())
				|| cam.isYOutOfActiveView(container.getYRender())) {
			moveCamera(container.getXRender(), container.getYRender());
		}
	}

	public void centerField(Field field) {
		if (cam.isXOutOfActiveView(field.getX())
				|| cam.isYOutOfActiveView(field.getY())) {
			moveCamera(field.getX(), field.getY());
		}
	}

	public Stick getStick() {
		return stick;
	}

	/**
	 * Replaces any camera move already running: it is stopped first, then set up again from the
	 * camera's current position to the target.
	 */
	public void moveCamera(int targetX, int targetY) {
		cam.setState(Camera.CameraState.MOVE);
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		cam.getCameraMoveAnimation().stop();
		cam.getCameraMoveAnimation().setUp(1, (int) cam.position.x,
				(int) cam.position.y, targetX, targetY, userData);
		cam.getCameraMoveAnimation().play();
	}

	public void moveCameraHandler(List<Object> userData) {
	}

	/**
	 * Uses the walk side of the field one step behind, looked up without a team number.
	 */
	public Field.WalkSide getWalkSideForExplodedPirate(int actualField) {
		Field.WalkSide walkSide = Fields.getField(
				getTargetBackwardFieldNumber(actualField, -1), null)
				.getWalkSide(false);
		return walkSide;
	}

	/**
	 * Runs at the start of the current team's turn. Sleep counts drop by one and a pirate wakes at
	 * exactly 0; prison uses the same counter and ends at 0 or below. Example: a prison of 4 ends
	 * at the fourth start of that team's turn after it was set.
	 */
	public void doBeginRoundStuff() {
		// decrease number of sleeping rounds
		for (int i = 0; i < 4; i++) {
			Pirate pirate = teamsList.get(actualTeamNumber - 1).getPirate(i);
			if (pirate.getState().equals(Pirate.State.SLEEP)) {
				pirate.setRoundsSleep(pirate.getRoundsSleep() - 1);
				if (pirate.getRoundsSleep() == 0) {
					centerPirate(pirate);
					pirate.setState(Pirate.State.IDLE);
				}
			}
			if (pirate.getEffectState().equals(Pirate.EffectState.PRISON)) {
				pirate.setRoundsSleep(pirate.getRoundsSleep() - 1);
				if (pirate.getRoundsSleep() <= 0) {
					centerPirate(pirate);
					pirate.setEffectState(Pirate.EffectState.NONE);
				}
			}
		}
	}

	/**
	 * Closes a move. The game ends when a team has all its pirates home; otherwise the turn
	 * passes, except after a 6, when the same team rolls again from BEFORESECONDROLL and the round
	 * is saved.
	 */
	public void doEndOfRoundStuff() {
		checkForMultiplePirateOnField();
		if (isEndOfGame()) {
			doEndOfGameStuff();
		} else {
			if (dice.getRollResult() != 6) {
				changeActualTeamNumberAndDropContainer();
			} else {
				// reroll if 6
				showArrowTouch();
				setState(State.BEFORESECONDROLL);
				saveRound();
			}
		}
	}

	/**
	 * Starts the victory show: pirates 1 to 4 of the winning team jump in shuffled order, driven
	 * by emptyAnimationJumpHandler. The save data is cleared so the finished game cannot be
	 * continued.
	 */
	private void doEndOfGameStuff() {
		List<Integer> piratesToStartJump = new ArrayList<Integer>();
		piratesToStartJump.add(1);
		piratesToStartJump.add(2);
		piratesToStartJump.add(3);
		piratesToStartJump.add(4);
		Collections.shuffle(piratesToStartJump);
		int winningTeamNumber = getWinningTeamNumber();
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(piratesToStartJump);
		userData.add(winningTeamNumber);
		emptyJumpAnimation.setUp(10, userData);
		emptyJumpAnimation.play();
		Settings.getInstance().clearSaveData();
	}

	/*
	 * 
	 * User Data 0 - world 1 - pirates to start jump 2 - winningTeamNumber
	 */
	public void emptyAnimationJumpHandler(List<Object> userData) {
		List<Integer> piratesToStartJump = (List<Integer>) userData.get(1);
		int winningTeamNumber = (Integer) userData.get(2);
		if (piratesToStartJump.size() > 0) {
			int pirateNumber = piratesToStartJump.get(0);
			piratesToStartJump.remove(0);
			userData.set(1, piratesToStartJump);
			Pirate pirate = getTeams().get((winningTeamNumber - 1))
					.getPirate((pirateNumber - 1));
			pirate.showCloud(true, Pirate.CloudTypes.EXCLAMATION);
			pirate.setState(Pirate.State.JUMP);
			pirate.getJumpAnimation().setUp(
					contentManager.getFramesCount(ContentManager.TextureType.PDJ),
					userData);
			pirate.getJumpAnimation().play();

			emptyJumpAnimation.setUp(Util.getRandom(40, 10), userData);
			emptyJumpAnimation.play();
		} else {
			setMessageBoxFinishVisible();
		}
	}

	/**
	 * True when some team has all four pirates on finish slots, numbered above 200.
	 */
	public boolean isEndOfGame() {
		for (int i = 0; i < 4; i++) {
			int iter = 0;
			for (int j = 0; j < 4; j++) {
				if (getTeams().get(i).getPirate(j).getActualField()
						.getFieldNumber() > 200) {
					iter++;
				}
			}
			if (iter == 4) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the number of the first such team, or -1 if there is none.
	 */
	public int getWinningTeamNumber() {
		for (int i = 0; i < 4; i++) {
			int iter = 0;
			for (int j = 0; j < 4; j++) {
				if (getTeams().get(i).getPirate(j).getActualField()
						.getFieldNumber() > 200) {
					iter++;
				}
			}
			if (iter == 4) {
				return i + 1;
			}
		}
		return -1;
	}

	public Picker getPicker() {
		return picker;
	}

	/**
	 * Swaps the focused pirate with the touched enemy. Both are added to the lock, each gets its
	 * own user data list with the other's current field as target and option 0, and the two swap
	 * effects run side by side; swapEffectHandler ends the turn only after both finish.
	 */
	public void swapPirates() {
		Pirate enemyPirate = getTouchedPirate();
		Pirate pirate = teamsList.get(actualTeamNumber - 1).getPirate(
				teamsList.get(actualTeamNumber - 1).getFocusedPirate()
						.getPirateNumber() - 1);
		lock.addItem(enemyPirate);
		lock.addItem(pirate);
		// Both targets are read before either pirate moves, so each ends up on the other's
		// original field.
		Field targetForEnemy = pirate.getActualField();
		Field targetForActual = enemyPirate.getActualField();
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		userData.add(new Integer(targetForEnemy.getFieldNumber()));
		userData.add(enemyPirate);
		userData.add(0);
		enemyPirate.setEffectState(Pirate.EffectState.SWAP);
		enemyPirate.setState(Pirate.State.NONE);
		enemyPirate.getSwapEffect()
				.setUp(contentManager
						.getFramesCount(ContentManager.TextureType.TELEPORT),
						userData);
		enemyPirate.getSwapEffect().play();

		List<Object> userData1 = new ArrayList<Object>();
		userData1.add(this);
		userData1.add(new Integer(targetForActual.getFieldNumber()));
		userData1.add(pirate);
		userData1.add(0);
		pirate.setEffectState(Pirate.EffectState.SWAP);
		pirate.setState(Pirate.State.NONE);
		pirate.getSwapEffect()
				.setUp(contentManager
						.getFramesCount(ContentManager.TextureType.TELEPORT),
						userData1);
		pirate.getSwapEffect().play();
	}

	public Fireplace getFireplace() {
		return fireplace;
	}

	public Torch getTorch() {
		return torch;
	}

	/**
	 * Shoots the touched pirate: a bullet explodes on its field and the pirate is blown back by up
	 * to six fields under its own team's rules. An offset is rejected when its field has content
	 * but no pirate, holds a teammate of the shot pirate, or is the pirate's own field. A field
	 * holding another team's pirate is accepted and becomes a kill in explodePirate.
	 */
	public void useGun() {
		Pirate pirate = getTouchedPirate();
		Field field = pirate.getActualField();
		centerField(field);
		bullet = new Bullet(field);
		explodeBullet(bullet);
		int fieldsToMove = -6;
		int targetFieldNumber;
		do {
			targetFieldNumber = getTargetBackwardFieldNumberForTeam(pirate
					.getActualField().getFieldNumber(), fieldsToMove, pirate
					.getTeam().getTeamNumber());
			if ((!isEmptyField(Fields.getField(targetFieldNumber, null))
					&& !isAnyPirateOnField(targetFieldNumber))
					|| (pirate.getTeam().getPirateOnField(targetFieldNumber) != null)
					|| (pirate.getActualField().getFieldNumber() == targetFieldNumber)) {
				fieldsToMove++;
			} else {
				break;
			}
		} while (fieldsToMove != 0);
		explodePirate(fieldsToMove, pirate);
	}

	/**
	 * Imprisons the touched pirate for four of its team's turns and ends the current turn.
	 */
	public void usePrison() {
		Pirate pirate = getTouchedPirate();
		centerField(pirate.getActualField());
		pirate.setRoundsSleep(4);
		pirate.setEffectState(Pirate.EffectState.PRISON);
		Settings.getInstance().playSound(contentManager,
				ContentManager.TextureType.PRISONSOUND);
		doEndOfRoundStuff();
	}

	/**
	 * Rolls, moves the camera to the focused pirate and plays the dice animation; rollDiceHandler
	 * then evaluates the roll.
	 */
	public void rollDice() {
		dice.rollDices();
		centerFocusedPirate();
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		dice.getRollAnimation().setUp(
				contentManager.getFramesCount(ContentManager.TextureType.DICE),
				userData);
		dice.getRollAnimation().play();
		Settings.getInstance().playSound(contentManager,
				ContentManager.TextureType.DICESOUND);
	}

	/*
	 * User Data 0 - world
	 */
	public void rollDiceHandler(List<Object> userData) {
		showStopClouds();
		if (rollAttempts < 2 && !canAnyPirateMove()) {
			showArrowTouch();
			rollAttempts++;
			setState(State.BEFORESECONDROLL);
		} else {
			if (rollAttempts >= 2 && !canAnyPirateMove()) {
				rollAttempts = 0;
				hideClouds();
				changeActualTeamNumberAndDropContainer();
			} else {
				rollAttempts = 0;
				setState(State.AFTERROLL);
				centerFocusedPirate();
			}
		}
	}

	public boolean isAIOn() {
		return (cpuPlayerNumbers.contains(actualTeamNumber));
	}

	public void showArrowDrag() {
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		arrowDrag.getIdleAnimation().setUp(
				contentManager
						.getFramesCount(ContentManager.TextureType.ARROWDRAG),
				userData);
		arrowDrag.getIdleAnimation().play();
	}

	public ArrowDrag getArrowDrag() {
		return arrowDrag;
	}

	/**
	 * The hint animation is stopped before it is set up and played again, so each call starts it
	 * afresh.
	 */
	public void showArrowTouch() {
		List<Object> userData = new ArrayList<Object>();
		userData.add(this);
		arrowTouch.getIdleAnimation().stop();
		arrowTouch.getIdleAnimation().setUp(
				contentManager
						.getFramesCount(ContentManager.TextureType.ARROWTOUCH),
				userData);
		arrowTouch.getIdleAnimation().play();
	}

	public ArrowTouch getArrowTouch() {
		return arrowTouch;
	}

	/**
	 * Returns to the menu, stops the AI and clears isPlay so fixture updates stop.
	 */
	public void changeScreenToMenu() {
		root.setScreen(root.getMenuScreen());
		((AI) this).aiStopPlay();
		isPlay = false;
	}

	public Timer getTimer() {
		return timer;
	}

	/**
	 * When the ad shower says an ad is due, it is told to schedule the next one and true is
	 * returned.
	 */
	public boolean shouldAdShow() {
		if (adShower.shouldAdStart()) {
			adShower.setUpNext();
			return true;
		} else {
			return false;
		}
	}

	public Bullet getBullet() {
		return bullet;
	}

	public ContentManager getContentManager() {
		return contentManager;
	}

	public SoundIcon getSoundIcon() {
		return soundIcon;
	}

}
