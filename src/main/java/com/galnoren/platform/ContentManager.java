/*
 * Loads every image and sound the game uses through one libGDX AssetManager, then hands them out
 * by TextureType key. Loading runs in two passes over the same declarations in loadTextures. With
 * true, each path is only queued on the manager; with false, each finished asset is fetched into
 * the textures, frames or music map. Between the passes the manager must be driven to completion:
 * loadLoadingTextures does it with a blocking loop, and loadPart does it in bounded slices while
 * getProgress reports the fraction done. Animation frames are lists of paths built by helpers that
 * repeat and reorder numbered files, so a list index is a playback step rather than a file number.
 */
package com.galnoren.platform;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns one AssetManager and three maps keyed by TextureType. The maps stay empty until a fetch
 * pass runs, so getters called earlier return null or throw. The order the code needs is:
 * loadLoadingTextures for the two loading-screen images, then loadTextures(true) to queue the
 * rest, then loadPart repeatedly until it returns true. Only after that are getTexture, getFrame
 * and getMusic filled for the main assets.
 */
public class ContentManager {

	/**
	 * Does no work itself; the field initialisers below run as part of construction, so a fresh
	 * AssetManager and three empty maps exist as soon as the object does.
	 */
	public ContentManager() {
	}
	
	/**
	 * Folder prefix joined to every image file name with a slash, giving keys such as
	 * images/map.png. The queue pass and the fetch pass rebuild these strings separately, so a
	 * subclass that changes this field must do so before loadTextures(true) and keep it unchanged
	 * through the fetch; otherwise manager.get looks up a path that was never queued.
	 */
	protected String imagesPath = "images";
	/**
	 * Prefix for sound files, read only by loadMusic, so BOOMSOUND becomes
	 * music/cluster-explosion.wav; like imagesPath it must stay fixed between the queue pass and
	 * the fetch pass.
	 */
	protected String musicPath = "music";
	
	/**
	 * Single images, one Texture per key, written only by loadTexture in fetch mode. Keys that
	 * stand for frame sequences or sounds never land here, which getTexture and isLoaded rely on.
	 */
	protected Map<TextureType, Texture> textures = new HashMap<ContentManager.TextureType, Texture>();

	/**
	 * Frame sequences ordered by playback step. A list may hold the same Texture object many
	 * times, because the path lists repeat file names and the manager returns one object per file.
	 * Written by loadFrames in fetch mode; a later fetch replaces the whole list for that key.
	 */
	protected Map<TextureType, List<Texture>> frames = new HashMap<ContentManager.TextureType, List<Texture>>();

	/**
	 * Sound effects keyed by the same TextureType enum as the images; loadMusic writes it in fetch
	 * mode.
	 */
	protected Map<TextureType, Sound> music = new HashMap<ContentManager.TextureType, Sound>();
	
	/**
	 * Holds the loaded assets themselves; the three maps only keep references obtained from it
	 * through get. It is package-private, so other classes in this package can reach it directly.
	 */
	AssetManager manager = new AssetManager();

	/**
	 * Loads the two loading-screen images synchronously so they can be drawn while everything else
	 * loads. It queues both, spins on manager.update() until the queue is empty, then reads them
	 * into textures. The spin finishes everything queued so far, so calling this before
	 * loadTextures(true) keeps the wait down to these two files.
	 */
	public void loadLoadingTextures() {
		// Queue pass: this only registers images/loadingbackground.png and images/loadingtext.png
		// with the manager; neither is usable yet.
		loadTexture(TextureName.LOADINGBACKGROUND,
				TextureType.LOADINGBACKGROUND, true);
		loadTexture(TextureName.LOADINGTEXT, TextureType.LOADINGTEXT, true);
		// block until the loading screen assets are available
		while (!manager.update()) {
		}
		// Fetch pass, valid only because update() has just returned true; manager.get fails for a
		// path that has not finished loading. These two keys are not part of loadTextures, so a
		// later loadPart fetch leaves them as they are.
		loadTexture(TextureName.LOADINGBACKGROUND,
				TextureType.LOADINGBACKGROUND, false);
		loadTexture(TextureName.LOADINGTEXT, TextureType.LOADINGTEXT, false);
	}

	/**
	 * Declares every remaining asset once and runs it in the mode chosen by loadToManager: true
	 * queues each path on the manager, and false copies each loaded asset into its map. Because
	 * both modes walk this one list, the set queued and the set fetched are the same, and a new
	 * asset added here is both queued and fetched by its one line. The false mode must not run
	 * until the manager reports everything done, which loadPart checks before calling it.
	 */
	public void loadTextures(boolean loadToManager) {

		// Each loadTexture call pairs a TextureName, which supplies the file (images/map.png for
		// MAP), with the TextureType key it is stored under. The two enums are separate, so both
		// constants on a line must be kept matching by hand.
		loadTexture(TextureName.MAP, TextureType.MAP, loadToManager);

		// The cloud images are single textures; CLOUDOK reads cloudok3.png, so a key and its file
		// name can differ by more than case.
		loadTexture(TextureName.CLOUDSTOP, TextureType.CLOUDSTOP, loadToManager);

		loadTexture(TextureName.CLOUDSKULL, TextureType.CLOUDSKULL,
				loadToManager);

		loadTexture(TextureName.CLOUDOK, TextureType.CLOUDOK, loadToManager);

		loadTexture(TextureName.CLOUDSLEEP, TextureType.CLOUDSLEEP,
				loadToManager);

		loadTexture(TextureName.CLOUDEXCLAMATION,
				TextureType.CLOUDEXCLAMATION, loadToManager);

		// SHADOW reads shadow2.png; as with every plain loadTexture entry, the stored object is
		// the Texture the manager holds for that path.
		loadTexture(TextureName.SHADOW, TextureType.SHADOW, loadToManager);

		loadTexture(TextureName.STICK, TextureType.STICK, loadToManager);

		// CONTAINER reads containerdrop3.png, a file in the CONTAINERDROP numbering that
		// getListOfTexturesForContainerDrop skips, so this line alone brings that file into the
		// maps.
		loadTexture(TextureName.CONTAINER, TextureType.CONTAINER, loadToManager);

		// SLEEPINGPILL reads droppedpill3.png, the same path as the one file kept by the PILLDROP
		// sequence further down, so both keys end up referring to one Texture object.
		loadTexture(TextureName.SLEEPINGPILL, TextureType.SLEEPINGPILL,
				loadToManager);

		// BOMB is a plain image, separate from the EXPLOSION frame sequence queued further down.
		loadTexture(TextureName.BOMB, TextureType.BOMB, loadToManager);

		// The prison is two images, a bottom and a top, each stored under its own key.
		loadTexture(TextureName.PRISONBOTTOM, TextureType.PRISONBOTTOM,
				loadToManager);

		loadTexture(TextureName.PRISONTOP, TextureType.PRISONTOP, loadToManager);

		// The main menu background has a normal variant and a grayed variant, each stored as its
		// own texture.
		loadTexture(TextureName.MAINMENUBACKGROUND,
				TextureType.MAINMENUBACKGROUND, loadToManager);

		loadTexture(TextureName.MAINMENUBACKGROUNDGRAYED,
				TextureType.MAINMENUBACKGROUNDGRAYED, loadToManager);

		// Four roll images and four win images follow, one key per numbered file, from MBRP1.png
		// to MBRP4.png and from MBWP1.png to MBWP4.png.
		loadTexture(TextureName.MESSAGEBOXROLLP1, TextureType.MESSAGEBOXROLLP1,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXROLLP2, TextureType.MESSAGEBOXROLLP2,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXROLLP3, TextureType.MESSAGEBOXROLLP3,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXROLLP4, TextureType.MESSAGEBOXROLLP4,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXWINP1, TextureType.MESSAGEBOXWINP1,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXWINP2, TextureType.MESSAGEBOXWINP2,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXWINP3, TextureType.MESSAGEBOXWINP3,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXWINP4, TextureType.MESSAGEBOXWINP4,
				loadToManager);

		// The remaining message boxes read MBT1.png through MBT9.png, but not in the order listed
		// here. MESSAGEBOXTELEPORT reads MBT5.png and MESSAGEBOXHAND reads MBT1.png, so check each
		// key against its TextureName constant rather than against its neighbours.
		loadTexture(TextureName.MESSAGEBOXTELEPORT,
				TextureType.MESSAGEBOXTELEPORT, loadToManager);

		loadTexture(TextureName.MESSAGEBOXHAND, TextureType.MESSAGEBOXHAND,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXPRISON, TextureType.MESSAGEBOXPRISON,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXSWAP, TextureType.MESSAGEBOXSWAP,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXBOMB, TextureType.MESSAGEBOXBOMB,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXSLEEPINGPILL,
				TextureType.MESSAGEBOXSLEEPINGPILL, loadToManager);

		loadTexture(TextureName.MESSAGEBOXGUN, TextureType.MESSAGEBOXGUN,
				loadToManager);

		loadTexture(TextureName.MESSAGEBOXTORNADO,
				TextureType.MESSAGEBOXTORNADO, loadToManager);

		loadTexture(TextureName.MESSAGEBOXTRAPSLEEPING,
				TextureType.MESSAGEBOXTRAPSLEEPING, loadToManager);

		// TIMEROFF and TIMERON are two plain textures; nothing in this class chooses between them.
		loadTexture(TextureName.TIMEROFF, TextureType.TIMEROFF, loadToManager);

		loadTexture(TextureName.TIMERON, TextureType.TIMERON, loadToManager);

		loadTexture(TextureName.PDI, TextureType.PDI, loadToManager);

		loadTexture(TextureName.PDS, TextureType.PDS, loadToManager);

		// PDE reads PDJ2.png, which is also the first numbered file of the PDJ jump sequence, so
		// getTexture(PDE) and frames 4 to 7 of PDJ are the same Texture object.
		loadTexture(TextureName.PDE, TextureType.PDE, loadToManager);

		// Jump list for start 2 and end 4: four idle slots of images/PDI.png; then PDJ2, PDJ3 and
		// PDJ4 at four slots each; then PDJ3 four more on the way back; then four idle slots
		// again, 24 entries in all. The idle entries use exactly the path loadTexture builds for
		// PDI, so they resolve to the same Texture.
		loadFrames(TextureType.PDJ,
				getListOfTexturesForJump(2, 4, TextureName.PDJ,
						TextureName.PDI), loadToManager);

		// Walk list for start 1 and end 4: PDR1 to PDR4 at four slots each, then PDR3 and PDR2 at
		// four slots each on the way back, 24 entries. Neither end file is repeated on the return,
		// so looping the list plays 1, 2, 3, 4, 3, 2 and then 1 again without holding either end
		// twice.
		loadFrames(TextureType.PDR,
				getListOfTexturesForWalk(1, 4, TextureName.PDR), loadToManager);

		// The PR group follows the PD layout, with PRI.png, PRS.png and PRJ2.png as its three
		// single textures.
		loadTexture(TextureName.PRI, TextureType.PRI, loadToManager);

		loadTexture(TextureName.PRS, TextureType.PRS, loadToManager);

		loadTexture(TextureName.PRE, TextureType.PRE, loadToManager);

		// The fetch for this list needs images/PRI.png and images/PRJ2.png to images/PRJ4.png, all
		// queued by the queue pass of this same line, and the 24-entry length is what
		// getFramesCount(PRJ) returns.
		loadFrames(TextureType.PRJ,
				getListOfTexturesForJump(2, 4, TextureName.PRJ,
						TextureName.PRI), loadToManager);

		// getFramesCount(PRR) is 24, and code that steps through indices 0 to 23 sees the four
		// files in the order 1, 2, 3, 4, 3, 2.
		loadFrames(TextureType.PRR,
				getListOfTexturesForWalk(1, 4, TextureName.PRR), loadToManager);

		// The PU group keeps the same order: three single textures, then the jump sequence, then
		// the walk sequence.
		loadTexture(TextureName.PUI, TextureType.PUI, loadToManager);

		loadTexture(TextureName.PUS, TextureType.PUS, loadToManager);

		loadTexture(TextureName.PUE, TextureType.PUE, loadToManager);

		// Changing startIndex to 1 here would add PUJ1.png to the requested files and grow the
		// list to 4 + 16 + 8 + 4 = 32 entries.
		loadFrames(TextureType.PUJ,
				getListOfTexturesForJump(2, 4, TextureName.PUJ,
						TextureName.PUI), loadToManager);

		// With end 4, the return half of the walk holds two files; an end of 2 would leave it
		// empty and give only 8 entries.
		loadFrames(TextureType.PUR,
				getListOfTexturesForWalk(1, 4, TextureName.PUR), loadToManager);

		// The PL group completes the four P groups with the same five keys.
		loadTexture(TextureName.PLI, TextureType.PLI, loadToManager);

		loadTexture(TextureName.PLS, TextureType.PLS, loadToManager);

		loadTexture(TextureName.PLE, TextureType.PLE, loadToManager);

		// The PL jump list ends with the same four idle slots it starts with, so its first and
		// last frames are both the PLI texture.
		loadFrames(TextureType.PLJ,
				getListOfTexturesForJump(2, 4, TextureName.PLJ,
						TextureName.PLI), loadToManager);

		// The last P walk list; like the others, its fetch pass stores a fresh 24-element list
		// under PLR.
		loadFrames(TextureType.PLR,
				getListOfTexturesForWalk(1, 4, TextureName.PLR), loadToManager);

		// The T groups (TD, TR, TU and TL) follow with the same five keys each. Their TextureName
		// constants are declared later in the enum than the Z groups, which has no effect here
		// because each lookup names its constant directly.
		loadTexture(TextureName.TDI, TextureType.TDI, loadToManager);

		loadTexture(TextureName.TDS, TextureType.TDS, loadToManager);

		loadTexture(TextureName.TDE, TextureType.TDE, loadToManager);

		// TDJ frames: images/TDI.png ×4, TDJ2.png ×4, TDJ3.png ×4, TDJ4.png ×4, TDJ3.png ×4, then
		// images/TDI.png ×4.
		loadFrames(TextureType.TDJ,
				getListOfTexturesForJump(2, 4, TextureName.TDJ,
						TextureName.TDI), loadToManager);

		// TDR indices: 0–3 are TDR1, 4–7 TDR2, 8–11 TDR3, 12–15 TDR4, 16–19 TDR3 and 20–23 TDR2.
		loadFrames(TextureType.TDR,
				getListOfTexturesForWalk(1, 4, TextureName.TDR), loadToManager);

		// TRE reads TRJ2.png, so it shares its Texture with frames 4 to 7 of the TRJ list.
		loadTexture(TextureName.TRI, TextureType.TRI, loadToManager);

		loadTexture(TextureName.TRS, TextureType.TRS, loadToManager);

		loadTexture(TextureName.TRE, TextureType.TRE, loadToManager);

		// The idle padding here comes from TRI, the same path queued by the TRI line above, so the
		// manager holds that file once for both uses.
		loadFrames(TextureType.TRJ,
				getListOfTexturesForJump(2, 4, TextureName.TRJ,
						TextureName.TRI), loadToManager);

		loadFrames(TextureType.TRR,
				getListOfTexturesForWalk(1, 4, TextureName.TRR), loadToManager);

		// The TU group repeats the layout; swapping the TextureName and TextureType constants
		// between groups would store one group's images under another's keys without any error.
		loadTexture(TextureName.TUI, TextureType.TUI, loadToManager);

		loadTexture(TextureName.TUS, TextureType.TUS, loadToManager);

		loadTexture(TextureName.TUE, TextureType.TUE, loadToManager);

		loadFrames(TextureType.TUJ,
				getListOfTexturesForJump(2, 4, TextureName.TUJ,
						TextureName.TUI), loadToManager);

		loadFrames(TextureType.TUR,
				getListOfTexturesForWalk(1, 4, TextureName.TUR), loadToManager);

		// The TL group is the last T group; after it, the C groups begin.
		loadTexture(TextureName.TLI, TextureType.TLI, loadToManager);

		loadTexture(TextureName.TLS, TextureType.TLS, loadToManager);

		loadTexture(TextureName.TLE, TextureType.TLE, loadToManager);

		loadFrames(TextureType.TLJ,
				getListOfTexturesForJump(2, 4, TextureName.TLJ,
						TextureName.TLI), loadToManager);

		loadFrames(TextureType.TLR,
				getListOfTexturesForWalk(1, 4, TextureName.TLR), loadToManager);

		// The C groups use the same five-key layout; CDE reads CDJ2.png like the other E entries
		// read their own J2 file.
		loadTexture(TextureName.CDI, TextureType.CDI, loadToManager);

		loadTexture(TextureName.CDS, TextureType.CDS, loadToManager);

		loadTexture(TextureName.CDE, TextureType.CDE, loadToManager);

		// CDJ uses CDI for eight idle slots, four at each end of the list.
		loadFrames(TextureType.CDJ,
				getListOfTexturesForJump(2, 4, TextureName.CDJ,
						TextureName.CDI), loadToManager);

		// CDR holds 16 forward slots followed by 8 return slots.
		loadFrames(TextureType.CDR,
				getListOfTexturesForWalk(1, 4, TextureName.CDR), loadToManager);

		loadTexture(TextureName.CRI, TextureType.CRI, loadToManager);

		loadTexture(TextureName.CRS, TextureType.CRS, loadToManager);

		loadTexture(TextureName.CRE, TextureType.CRE, loadToManager);

		loadFrames(TextureType.CRJ,
				getListOfTexturesForJump(2, 4, TextureName.CRJ,
						TextureName.CRI), loadToManager);

		loadFrames(TextureType.CRR,
				getListOfTexturesForWalk(1, 4, TextureName.CRR), loadToManager);

		// The CU group, with CUI as the idle padding for its jump list below.
		loadTexture(TextureName.CUI, TextureType.CUI, loadToManager);

		loadTexture(TextureName.CUS, TextureType.CUS, loadToManager);

		loadTexture(TextureName.CUE, TextureType.CUE, loadToManager);

		loadFrames(TextureType.CUJ,
				getListOfTexturesForJump(2, 4, TextureName.CUJ,
						TextureName.CUI), loadToManager);

		loadFrames(TextureType.CUR,
				getListOfTexturesForWalk(1, 4, TextureName.CUR), loadToManager);

		loadTexture(TextureName.CLI, TextureType.CLI, loadToManager);

		loadTexture(TextureName.CLS, TextureType.CLS, loadToManager);

		loadTexture(TextureName.CLE, TextureType.CLE, loadToManager);

		loadFrames(TextureType.CLJ,
				getListOfTexturesForJump(2, 4, TextureName.CLJ,
						TextureName.CLI), loadToManager);

		loadFrames(TextureType.CLR,
				getListOfTexturesForWalk(1, 4, TextureName.CLR), loadToManager);

		// The Z groups close the character sets with the same layout: ZD, ZR, ZU, then ZL.
		loadTexture(TextureName.ZDI, TextureType.ZDI, loadToManager);

		loadTexture(TextureName.ZDS, TextureType.ZDS, loadToManager);

		loadTexture(TextureName.ZDE, TextureType.ZDE, loadToManager);

		// Every jump list starts its numbering at 2, so ZDJ1.png is never requested by this line.
		loadFrames(TextureType.ZDJ,
				getListOfTexturesForJump(2, 4, TextureName.ZDJ,
						TextureName.ZDI), loadToManager);

		// ZDR is built from ZDR1.png to ZDR4.png like every other walk list.
		loadFrames(TextureType.ZDR,
				getListOfTexturesForWalk(1, 4, TextureName.ZDR), loadToManager);

		loadTexture(TextureName.ZRI, TextureType.ZRI, loadToManager);

		loadTexture(TextureName.ZRS, TextureType.ZRS, loadToManager);

		loadTexture(TextureName.ZRE, TextureType.ZRE, loadToManager);

		loadFrames(TextureType.ZRJ,
				getListOfTexturesForJump(2, 4, TextureName.ZRJ,
						TextureName.ZRI), loadToManager);

		loadFrames(TextureType.ZRR,
				getListOfTexturesForWalk(1, 4, TextureName.ZRR), loadToManager);

		// The ZU group, with ZUI as the idle padding for its jump.
		loadTexture(TextureName.ZUI, TextureType.ZUI, loadToManager);

		loadTexture(TextureName.ZUS, TextureType.ZUS, loadToManager);

		loadTexture(TextureName.ZUE, TextureType.ZUE, loadToManager);

		loadFrames(TextureType.ZUJ,
				getListOfTexturesForJump(2, 4, TextureName.ZUJ,
						TextureName.ZUI), loadToManager);

		loadFrames(TextureType.ZUR,
				getListOfTexturesForWalk(1, 4, TextureName.ZUR), loadToManager);

		// The ZL group is the last character group.
		loadTexture(TextureName.ZLI, TextureType.ZLI, loadToManager);

		loadTexture(TextureName.ZLS, TextureType.ZLS, loadToManager);

		loadTexture(TextureName.ZLE, TextureType.ZLE, loadToManager);

		loadFrames(TextureType.ZLJ,
				getListOfTexturesForJump(2, 4, TextureName.ZLJ,
						TextureName.ZLI), loadToManager);

		// After this walk list come the effect animations, whose builders each follow their own
		// repetition rules.
		loadFrames(TextureType.ZLR,
				getListOfTexturesForWalk(1, 4, TextureName.ZLR), loadToManager);

		// Fireplace: files fireplace1.png to fireplace3.png, three slots each, 9 entries. There is
		// no return half, so looping the list jumps straight from 3 back to 1.
		loadFrames(TextureType.FIREPLACE,
				getListOfTexturesForFire(1, 3, TextureName.FIREPLACE),
				loadToManager);

		// Poof keeps 13 of the 20 numbered files. Every index that leaves remainder 1 when divided
		// by 3 (1, 4, 7, 10, 13, 16, 19) is dropped, and each kept file appears once.
		loadFrames(TextureType.POOF, getListOfTexturesForPoof(1, 20,
				TextureName.POOF), loadToManager);

		// Explosion keeps files 1 to 20 except explosion3.png, giving 19 entries of one slot each.
		loadFrames(TextureType.EXPLOSION, getListOfTexturesForExplosion(1, 20,
				TextureName.EXPLOSION), loadToManager);

		// The teleport builder ignores the 1 and 7 passed here and writes its fixed 34-entry
		// sequence from teleport1.png to teleport7.png, so changing these arguments does not
		// change the list.
		loadFrames(TextureType.TELEPORT, getListOfTexturesForTeleport(1, 7,
				TextureName.TELEPORT), loadToManager);

		// Container drop requests containerdrop1, 2, 4 and 5 at three slots each, 12 entries; the
		// builder skips files 3 and 6.
		loadFrames(TextureType.CONTAINERDROP, getListOfTexturesForContainerDrop(
				1, 6, TextureName.CONTAINERDROP), loadToManager);

		// Container pick is a plain two-entry list: containerpick1.png, then containerpick2.png.
		loadFrames(TextureType.CONTAINERPICK, getListOfTexturesForContainerPick(
				1, 2, TextureName.CONTAINERPICK), loadToManager);

		// Tornado alternates tornado1.png and tornado2.png at three slots each, repeated 21 times,
		// for 126 entries.
		loadFrames(TextureType.TORNADO, getListOfTexturesForTornado(1, 2,
				TextureName.TORNADO), loadToManager);

		// Pill drop with start and end both 3 yields droppedpill3.png twice; this is the same path
		// SLEEPINGPILL loads, so both entries are that one Texture.
		loadFrames(TextureType.PILLDROP, getListOfTexturesForPillDrop(3, 3,
				TextureName.PILLDROP), loadToManager);

		// Dice plays dice1.png to dice7.png once and then again in the same order, 14 entries.
		loadFrames(TextureType.DICE, getListOfTexturesForDice(1, 7,
				TextureName.DICE), loadToManager);

		// Arrow drag: three passes over arrowDrag1 to arrowDrag3 at four slots each (36 entries),
		// then five more of arrowDrag3, 41 entries ending on the last file.
		loadFrames(TextureType.ARROWDRAG, getListOfTexturesForArrowDrag(1, 3,
				TextureName.ARROWDRAG), loadToManager);

		// ARROWTOUCH is built by the drag builder with arrowTouch as the base name, so it also has
		// 41 entries, over arrowTouch1.png to arrowTouch3.png.
		loadFrames(TextureType.ARROWTOUCH, getListOfTexturesForArrowDrag(1, 3,
				TextureName.ARROWTOUCH), loadToManager);

		// Dice result holds diceResult1.png to diceResult6.png once each, so getFrame(DICERESULT,
		// k) returns file k + 1 for k from 0 to 5.
		loadFrames(TextureType.DICERESULT, getListOfTexturesForDiceResult(1, 6,
				TextureName.DICERESULT), loadToManager);

		// Nine background images follow, named with two digits from 11 to 33. The foregrounds
		// after them exist only where the second digit is 2 or 3, six in all.
		loadTexture(TextureName.BACKGROUND11, TextureType.BACKGROUND11,
				loadToManager);

		loadTexture(TextureName.BACKGROUND12, TextureType.BACKGROUND12,
				loadToManager);
		
		loadTexture(TextureName.BACKGROUND13, TextureType.BACKGROUND13,
				loadToManager);

		loadTexture(TextureName.BACKGROUND21, TextureType.BACKGROUND21,
				loadToManager);

		loadTexture(TextureName.BACKGROUND22, TextureType.BACKGROUND22,
				loadToManager);
		
		loadTexture(TextureName.BACKGROUND23, TextureType.BACKGROUND23,
				loadToManager);

		loadTexture(TextureName.BACKGROUND31, TextureType.BACKGROUND31,
				loadToManager);

		loadTexture(TextureName.BACKGROUND32, TextureType.BACKGROUND32,
				loadToManager);
		
		loadTexture(TextureName.BACKGROUND33, TextureType.BACKGROUND33,
				loadToManager);
		
		loadTexture(TextureName.FOREGROUND12, TextureType.FOREGROUND12,
				loadToManager);
		
		loadTexture(TextureName.FOREGROUND13, TextureType.FOREGROUND13,
				loadToManager);
		
		loadTexture(TextureName.FOREGROUND22, TextureType.FOREGROUND22,
				loadToManager);
		
		loadTexture(TextureName.FOREGROUND23, TextureType.FOREGROUND23,
				loadToManager);
		
		loadTexture(TextureName.FOREGROUND32, TextureType.FOREGROUND32,
				loadToManager);
		
		loadTexture(TextureName.FOREGROUND33, TextureType.FOREGROUND33,
				loadToManager);
		
		// The two sound icons are textures loaded through loadTexture, not sounds, so they live in
		// the textures map.
		loadTexture(TextureName.SOUNDICONOFF, TextureType.SOUNDICONOFF,
				loadToManager);

		loadTexture(TextureName.SOUNDICONON, TextureType.SOUNDICONON,
				loadToManager);
		
		// From here on, entries go through loadMusic, which uses musicPath and the Sound type and
		// stores into the music map instead of textures.
		loadMusic(TextureName.BOOMSOUND, TextureType.BOOMSOUND, loadToManager);

		// BUTTONSOUND and BTNSOUND both name btn5.ogg, so the same path is passed to the manager
		// twice and both keys receive the Sound the manager holds for that path.
		loadMusic(TextureName.BUTTONSOUND, TextureType.BUTTONSOUND,
				loadToManager);

		loadMusic(TextureName.FOOTSOUND, TextureType.FOOTSOUND, loadToManager);
		
		loadMusic(TextureName.POPSOUND, TextureType.POPSOUND, loadToManager);
		
		loadMusic(TextureName.PRISONSOUND, TextureType.PRISONSOUND, loadToManager);
		
		loadMusic(TextureName.TELEPORTSOUND, TextureType.TELEPORTSOUND, loadToManager);
		
		loadMusic(TextureName.POOFSOUND, TextureType.POOFSOUND, loadToManager);
		
		loadMusic(TextureName.MAPSOUND, TextureType.MAPSOUND, loadToManager);
		
		loadMusic(TextureName.MESSAGEBOXSOUND, TextureType.MESSAGEBOXSOUND, loadToManager);
		
		loadMusic(TextureName.DYSZSOUND, TextureType.DYSZSOUND, loadToManager);
		
		loadMusic(TextureName.DROPITEMSOUND, TextureType.DROPITEMSOUND, loadToManager);
		
		loadMusic(TextureName.ENDOFGAMESOUND, TextureType.ENDOFGAMESOUND, loadToManager);
		
		loadMusic(TextureName.PIRATEONFINISHSOUND, TextureType.PIRATEONFINISHSOUND, loadToManager);
		
		// DROPBOMBSOUND and DROPCONTAINER both read dropbomb1.mp3, so after the fetch they share
		// one Sound object.
		loadMusic(TextureName.DROPBOMBSOUND, TextureType.DROPBOMBSOUND, loadToManager);
		
		loadMusic(TextureName.DROPCONTAINER, TextureType.DROPCONTAINER, loadToManager);
		
		loadMusic(TextureName.BTNSOUND, TextureType.BTNSOUND, loadToManager);
		
		loadMusic(TextureName.STARTBTNSOUND, TextureType.STARTBTNSOUND, loadToManager);
		
		// This is the last entry, so when a fetch pass gets past it, every key named in this
		// method has been written.
		loadMusic(TextureName.DICESOUND, TextureType.DICESOUND, loadToManager);

	}

	/**
	 * Follows the same two-mode pattern as loadTexture, but for sounds: true queues musicPath plus
	 * the file name as a Sound, and false reads it back and stores it under textureType. The file
	 * name comes from TextureName.toString.
	 */
	private void loadMusic(TextureName fileName, TextureType textureType,
			boolean loadToManager) {
		if (loadToManager) {
			// Queue only; the Sound is created later, while the manager is being updated.
			manager.load(musicPath + "/" + fileName, Sound.class);
		} else {
			// Fetch mode needs the path already loaded, and a later fetch for the same key
			// overwrites the earlier entry.
			music.put(textureType,
					manager.get(musicPath + "/" + fileName, Sound.class));
		}
	}

	/**
	 * Builds a list that cycles through the numbered files three times at four slots each, then
	 * holds the last file for five more slots. For start 1 and end 3 that is 3 × 3 × 4 = 36
	 * entries plus 5, or 41 in all, ending on file 3.
	 */
	protected List<String> getListOfTexturesForArrowDrag(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		// The outer count of 3 is fixed and does not depend on the indices passed in.
		for (int j = 0; j < 3; j++) {
			for (int i = startIndex; i <= endIndex; i++) {
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
			}
		}
		// The tail uses endIndex rather than a loop variable, so it repeats only the last file. If
		// startIndex is greater than endIndex, the cycles add nothing and only these five entries
		// remain.
		for (int i = 0; i < 5; i++) {
			list.add(imagesPath + "/" + fileBaseName + endIndex + ".png");
		}
		return list;
	}

	/**
	 * Produces the same list as getListOfTexturesForArrowDrag for the same arguments: three cycles
	 * of four slots per file, then five copies of the last file.
	 */
	protected List<String> getListOfTexturesForArrowTouch(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int j = 0; j < 3; j++) {
			for (int i = startIndex; i <= endIndex; i++) {
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
			}
		}
		for (int i = 0; i < 5; i++) {
			list.add(imagesPath + "/" + fileBaseName + endIndex + ".png");
		}
		return list;
	}

	/**
	 * Single-image counterpart of loadFrames. With true it queues imagesPath/fileName as a
	 * Texture; with false it stores the loaded Texture for that path under textureType. The file
	 * name comes from TextureName.toString, so MAP becomes images/map.png.
	 */
	protected void loadTexture(TextureName fileName, TextureType textureType,
			boolean loadToManager) {
		if (loadToManager) {
			// Nothing is stored yet; the map entry appears only when the same call is later made
			// with false.
			manager.load(imagesPath + "/" + fileName, Texture.class);
		} else {
			// A fetch for the same key overwrites the earlier entry, which is how a repeated
			// loadPart ends up storing the same objects again.
			textures.put(
					textureType,
					manager.get(imagesPath + "/" + fileName, Texture.class));
		}
	}

	/**
	 * The simplest builder: one entry per index from startIndex to endIndex inclusive, so 1 and 3
	 * give base1.png, base2.png and base3.png. The list is empty when startIndex exceeds endIndex.
	 */
	protected List<String> getListOfTextures(int startIndex, int endIndex,
			TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		return list;
	}

	/**
	 * Builds a ping-pong walk cycle with four slots per file. The length is 4 × (end − start + 1)
	 * for the forward half plus 4 × (end − start − 1) for the return, when that is positive; start
	 * 1 and end 4 give 16 + 8 = 24.
	 */
	protected List<String> getListOfTexturesForWalk(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		// The forward half covers both ends, start first.
		for (int i = startIndex; i <= endIndex; i++) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		// The return half runs from end − 1 down to start + 1, so neither end file is doubled when
		// the list loops. With end equal to start or to start + 1, this loop adds nothing.
		for (int i = endIndex - 1; i > startIndex; i--) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		return list;
	}

	/**
	 * Builds a jump sequence: four idle slots, a forward and back pass over the numbered files
	 * with four slots each (as in the walk builder), then four idle slots again. For start 2 and
	 * end 4 that is 4 + 12 + 4 + 4 = 24 entries.
	 */
	protected List<String> getListOfTexturesForJump(int startIndex,
			int endIndex, TextureName fileBaseName,
			TextureName idleTextureName) {
		List<String> list = new ArrayList<String>();

		// Idle entries are imagesPath plus the idle name, with no index or .png added, so the idle
		// TextureName must already carry its extension, as PDI.png does.
		for (int i = 0; i < 4; i++) {
			list.add(imagesPath + "/" + idleTextureName);
		}
		// The forward pass, where each numbered file fills four consecutive slots.
		for (int i = startIndex; i <= endIndex; i++) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		// The return pass stops before startIndex, so the first jump file is not repeated before
		// the closing idle slots.
		for (int i = endIndex - 1; i > startIndex; i--) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		// Closing idle padding, so the list ends on the same image it started on.
		for (int i = 0; i < 4; i++) {
			list.add(imagesPath + "/" + idleTextureName);
		}
		return list;
	}

	/**
	 * Three slots per index with no return pass; start 1 and end 3 give 9 entries.
	 */
	protected List<String> getListOfTexturesForFire(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		return list;
	}

	/**
	 * Repeats a short forward cycle many times so a single play of the list lasts longer than one
	 * cycle.
	 */
	protected List<String> getListOfTexturesForTornado(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		// j runs from 0 to 20 inclusive, 21 passes. Each pass adds 3 × (end − start + 1) entries,
		// 6 for start 1 and end 2, for 126 in all.
		for (int j = 0; j <= 20; j++) {
			for (int i = startIndex; i <= endIndex; i++) {
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
			}
		}
		return list;
	}

	/**
	 * One entry per index, in order; for 1 to 6 the list index is the file number minus one.
	 */
	protected List<String> getListOfTexturesForDiceResult(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		return list;
	}

	/**
	 * Produces the index range twice in a row, one slot per file.
	 */
	protected List<String> getListOfTexturesForDice(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		// The second loop repeats the first exactly, so the list is not mirrored; 1 to 7 gives 1…7
		// then 1…7, 14 entries.
		for (int i = startIndex; i <= endIndex; i++) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		return list;
	}

	/**
	 * Three slots per index, with two index values left out.
	 */
	protected List<String> getListOfTexturesForContainerDrop(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			// Indices 3 and 6 are excluded by value, not by position, so they are skipped only
			// when they fall inside the range; start 1 and end 6 keep 1, 2, 4 and 5.
			if (i != 3 && i != 6) {
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
			}
		}
		return list;
	}

	/**
	 * Two slots per index, counting only indices of 3 or more.
	 */
	protected List<String> getListOfTexturesForPillDrop(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			// Indices below 3 are dropped, so a range starting at 1 would still begin at file 3;
			// start and end both 3 give two copies of file 3.
			if (i >= 3) {
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
			}
		}
		return list;
	}

	/**
	 * One entry per index, in order; 1 and 2 give two entries.
	 */
	protected List<String> getListOfTexturesForContainerPick(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}

		return list;
	}

	/**
	 * Builds a fixed sequence over files 1 to 7 and never reads startIndex or endIndex, so any
	 * arguments give the same 34 entries.
	 */
	protected List<String> getListOfTexturesForTeleport(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();

		// Opening ramp: files 1 to 4 at two slots each, 8 entries.
		list.add(imagesPath + "/" + fileBaseName + 1 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 1 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 2 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 2 + ".png");

		list.add(imagesPath + "/" + fileBaseName + 3 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 3 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 4 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 4 + ".png");

		// i takes the values 0 and 1, so files 5, 6 and 7 at three slots each are played twice, 18
		// entries.
		for (int i = 0; i <= 1; i++) {
			list.add(imagesPath + "/" + fileBaseName + 5 + ".png");
			list.add(imagesPath + "/" + fileBaseName + 5 + ".png");
			list.add(imagesPath + "/" + fileBaseName + 5 + ".png");

			list.add(imagesPath + "/" + fileBaseName + 6 + ".png");
			list.add(imagesPath + "/" + fileBaseName + 6 + ".png");
			list.add(imagesPath + "/" + fileBaseName + 6 + ".png");

			list.add(imagesPath + "/" + fileBaseName + 7 + ".png");
			list.add(imagesPath + "/" + fileBaseName + 7 + ".png");
			list.add(imagesPath + "/" + fileBaseName + 7 + ".png");
		}

		// The closing ramp mirrors the opening, from 4 down to 1 at two slots each; the total is 8
		// + 18 + 8 = 34.
		list.add(imagesPath + "/" + fileBaseName + 4 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 4 + ".png");

		list.add(imagesPath + "/" + fileBaseName + 3 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 3 + ".png");

		list.add(imagesPath + "/" + fileBaseName + 2 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 2 + ".png");

		list.add(imagesPath + "/" + fileBaseName + 1 + ".png");
		list.add(imagesPath + "/" + fileBaseName + 1 + ".png");

		return list;
	}

	/**
	 * One entry per index, in order, which is the same result getListOfTextures gives for the same
	 * arguments.
	 */
	protected List<String> getListOfTexturesForTeleportShow(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		return list;
	}

	/**
	 * One slot per kept index; which indices are kept depends on their remainder when divided by
	 * 3.
	 */
	protected List<String> getListOfTexturesForPoof(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			// Uses the absolute index i, so which files are dropped depends on their numbers, not
			// on startIndex; 1 to 20 keeps 13 files.
			if (i % 3 != 1)
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		return list;
	}

	/**
	 * One slot per index, with one index value left out.
	 */
	protected List<String> getListOfTexturesForExplosion(int startIndex,
			int endIndex, TextureName fileBaseName) {
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= endIndex; i++) {
			// File 3 is dropped by value, so a range that does not include 3 keeps every file.
			if (i != 3)
				list.add(imagesPath + "/" + fileBaseName + i + ".png");
		}
		return list;
	}

	/**
	 * Two-mode handler for sequences. Queue mode calls manager.load for every entry, repeated
	 * paths included. Fetch mode builds a Texture list in the same order with one manager.get per
	 * entry, so a path listed four times gives four references to the same object. The list is
	 * then stored under textureType, replacing any earlier list.
	 */
	protected void loadFrames(TextureType textureType, List<String> framesList,
			boolean loadToManager) {
		if (loadToManager) {
			// The order of queueing does not matter, since the fetch pass reads the paths again
			// from the same list.
			for (int i = 0; i < framesList.size(); i++) {
				manager.load(framesList.get(i), Texture.class);
			}
		} else {
			// A new list on each fetch, so a list already handed out by this map is not modified
			// by a later fetch.
			List<Texture> listOfTextures = new ArrayList<Texture>();
			for (int i = 0; i < framesList.size(); i++) {
				listOfTextures.add(manager.get(framesList.get(i), Texture.class));
			}
			// The list is stored only after every entry has been fetched. If one get fails, this
			// key keeps whatever list it had before.
			frames.put(textureType, listOfTextures);
		}
	}

	/**
	 * Returns the Texture stored by a fetch pass. It returns null for any key never stored here,
	 * including every frame-sequence and sound key, and any key before its fetch.
	 */
	public Texture getTexture(TextureType name) {
		return textures.get(name);
	}
	
	/**
	 * Returns the Sound stored by loadMusic in fetch mode, or null for image keys and before the
	 * fetch.
	 */
	public Sound getMusic(TextureType name) {
		return music.get(name);
	}

	/**
	 * frameNumber is a playback step, not a file number: for PDR, step 5 is file 2. It throws
	 * NullPointerException when name has no list, and IndexOutOfBoundsException outside 0 to
	 * getFramesCount(name) − 1.
	 */
	public Texture getFrame(TextureType name, int frameNumber) {
		return frames.get(name).get(frameNumber);
	}

	/**
	 * The number of playback steps, 24 for every jump and walk key; it throws NullPointerException
	 * for a key with no frame list.
	 */
	public int getFramesCount(TextureType name) {
		return frames.get(name).size();
	}

	/**
	 * Drives the manager forward and, once it reports every queued asset done, runs the fetch pass
	 * of loadTextures and returns true. If the bound on update calls runs out first, it returns
	 * false with the maps untouched, and the caller calls it again. loadTextures(true) must have
	 * queued the assets beforehand, or there is nothing for this to finish.
	 */
	public boolean loadPart() {
		boolean loaded = false;
		// This is an upper bound on update calls per invocation; the loop stops earlier as soon as
		// update reports completion.
		for (int i = 0; i < 1000000; i++) {
			// Each update call advances the manager's queue and returns true only when nothing is
			// left to load.
			if (manager.update()) {
				// Fills all three maps for the main assets. A call made after loading has finished
				// sees update return true at once and repeats this fetch, storing the same objects
				// again.
				loadTextures(false);
				loaded = true;
				break;
			}
		}
		// false means files are still pending; getProgress can report how far loading has got
		// between calls.
		return loaded;
	}

	/**
	 * The fraction of queued assets finished, from 0 to 1, read straight from the manager.
	 */
	public float getProgress() {
		return manager.getProgress();
	}

	/**
	 * Checks only the textures map, so it reports false for frame-sequence and sound keys even
	 * after loading. It reports true for LOADINGTEXT and LOADINGBACKGROUND once
	 * loadLoadingTextures has run.
	 */
	public boolean isLoaded(TextureType type) {
		return textures.get(type) != null;
	}

	/**
	 * Releases the manager's assets. The textures, frames and music maps are not changed by this
	 * method.
	 */
	public void unloadTextures() {
		// dispose releases every asset the manager holds.
		manager.dispose();
		// clear then empties the manager's queue and its record of loaded assets.
		manager.clear();
	}

	/**
	 * Keys for all three maps. A constant that neither loadTextures nor loadLoadingTextures uses
	 * is never stored, so getTexture and getMusic return null for it and getFrame throws.
	 */
	public enum TextureType {

		/**
		 * Declaration order sets ordinal() and the order of values(), which getEnumForString
		 * scans. The maps are HashMaps, so this order has no effect on storage.
		 */
		CLOUDSTOP, CLOUDSKULL, CLOUDOK, CLOUDSLEEP, CLOUDEXCLAMATION, MAP, FAKEMAP, SHADOW, STICK, CONTAINER, SLEEPINGPILL, PILLDROP, BOMB, TORNADO, PRISONTOP, PRISONBOTTOM, ARROWDRAG, ARROWTOUCH, MAINMENUBACKGROUND, MAINMENUBACKGROUNDGRAYED, LOADINGTEXT, LOADINGBACKGROUND, MESSAGEBOXROLLP1, MESSAGEBOXROLLP2, MESSAGEBOXROLLP3, MESSAGEBOXROLLP4, MESSAGEBOXWINP1, MESSAGEBOXWINP2, MESSAGEBOXWINP3, MESSAGEBOXWINP4, MESSAGEBOXTELEPORT, MESSAGEBOXSWAP, MESSAGEBOXHAND, MESSAGEBOXGUN, MESSAGEBOXSLEEPINGPILL, MESSAGEBOXBOMB, MESSAGEBOXPRISON, MESSAGEBOXTORNADO, MESSAGEBOXTRAPSLEEPING, TIMEROFF, TIMERON, PDI, PDS, PDJ, PDR, PDE, PRI, PRS, PRJ, PRR, PRE, PUI, PUS, PUJ, PUR, PUE, PLI, PLS, PLJ, PLR, PLE, TDI, TDS, TDJ, TDR, TDE, TRI, TRS, TRJ, TRR, TRE, TUI, TUS, TUJ, TUR, TUE, TLI, TLS, TLJ, TLR, TLE, CDI, CDS, CDJ, CDR, CDE, CRI, CRS, CRJ, CRR, CRE, CUI, CUS, CUJ, CUR, CUE, CLI, CLS, CLJ, CLR, CLE, ZDI, ZDS, ZDJ, ZDR, ZDE, ZRI, ZRS, ZRJ, ZRR, ZRE, ZUI, ZUS, ZUJ, ZUR, ZUE, ZLI, ZLS, ZLJ, ZLR, ZLE, FIREPLACE, POOF, EXPLOSION, TELEPORT, CONTAINERDROP, CONTAINERPICK, DICE, DICERESULT, BACKGROUND11, BACKGROUND12, BACKGROUND13, BACKGROUND21, BACKGROUND22, BACKGROUND23, BACKGROUND31, BACKGROUND32, BACKGROUND33, FOREGROUND12, FOREGROUND13, FOREGROUND22, FOREGROUND23, FOREGROUND32, FOREGROUND33, SOUNDICONOFF, SOUNDICONON, BOOMSOUND, BUTTONSOUND, FOOTSOUND, POPSOUND, TELEPORTSOUND, PRISONSOUND, POOFSOUND, MAPSOUND,	MESSAGEBOXSOUND,	DYSZSOUND, DROPITEMSOUND, PIRATEONFINISHSOUND, DROPBOMBSOUND, ENDOFGAMESOUND, DROPCONTAINER, BTNSOUND, STARTBTNSOUND, DICESOUND;

		/**
		 * Returns the constant whose name equals textureName exactly, case included, or null when
		 * none matches; a null argument also gives null. Unlike TextureType.valueOf, it does not
		 * throw on an unknown name.
		 */
		public static TextureType getEnumForString(String textureName) {
			for (int i = 0; i < TextureType.values().length; i++) {
				if (TextureType.values()[i].toString().equals(textureName))
					return TextureType.values()[i];
			}
			// Reached only when no constant's name matched.
			return null;
		}

	}

	/**
	 * Maps each asset to its file name. toString is overridden to return that name, and every path
	 * in this class is built by string concatenation, which calls toString, so the name string
	 * rather than the constant reaches the manager. Entries with an extension are whole files;
	 * entries without one are base names that the list builders extend with an index and .png.
	 */
	public enum TextureName {

		/**
		 * Single-file image names begin here, each passed whole to loadTexture.
		 */
		CLOUDSTOP("cloudstop.png"), 
		CLOUDSKULL("cloudskull.png"), 
		CLOUDOK("cloudok3.png"), 
		CLOUDSLEEP("cloudsleep.png"), 
		CLOUDEXCLAMATION(
				"cloudexclamation.png"), 
				MAP("map.png"), 
				SHADOW(
						"shadow2.png"), 
				STICK("stick.png"), 
				CONTAINER(
						"containerdrop3.png"), 
						SLEEPINGPILL("droppedpill3.png"), 
						/**
						 * PILLDROP is a base name; getListOfTexturesForPillDrop turns it into
						 * droppedpill3.png.
						 */
						PILLDROP(
								"droppedpill"), 
								BOMB("bomb.png"), 
								/**
								 * TORNADO is a base name for tornado1.png and tornado2.png.
								 */
								TORNADO("tornado"), 
								PRISONTOP(
										"prisonTop.png"), 
										PRISONBOTTOM("prisonBottom.png"), 
										/**
										 * Both arrow entries are base names, extended to
										 * arrowDrag1.png and arrowTouch1.png onward.
										 */
										ARROWDRAG(
												"arrowDrag"), 
												ARROWTOUCH(
														"arrowTouch"), 

														/**
														 * Menu and loading-screen images are whole file
														 * names; the capitals in MenuBackground.png are
														 * passed through unchanged into the path.
														 */
														MAINMENUBACKGROUND(
																"MenuBackground.png"), 
																MAINMENUBACKGROUNDGRAYED(
																		"MenuBackgroundGrayed.png"), 
																		LOADINGTEXT(
																				"loadingtext.png"), 
																				LOADINGBACKGROUND(
																						"loadingbackground.png"), 
																						TIMEROFF("timeroff.png"), 
																						TIMERON("timeron.png"), 

																						/**
																						 * Message box file names, one whole file per
																						 * constant.
																						 */
																						MESSAGEBOXROLLP1(
																								"MBRP1.png"), 
																								MESSAGEBOXROLLP2(
																										"MBRP2.png"), 
																										MESSAGEBOXROLLP3(
																												"MBRP3.png"), 
																												MESSAGEBOXROLLP4(
																														"MBRP4.png"), 
																														MESSAGEBOXWINP1(
																																"MBWP1.png"), 
																																MESSAGEBOXWINP2(
																																		"MBWP2.png"), 
																																		MESSAGEBOXWINP3(
																																				"MBWP3.png"), 
																																				MESSAGEBOXWINP4(
																																						"MBWP4.png"), 
																																						/**
																																						 * The MBT numbers are not in the same order as the
																																						 * constants that use them, so MESSAGEBOXSWAP reads
																																						 * MBT2.png.
																																						 */
																																						MESSAGEBOXTELEPORT(
																																								"MBT5.png"), 
																																								MESSAGEBOXSWAP(
																																										"MBT2.png"), 
																																										MESSAGEBOXHAND(
																																												"MBT1.png"), 
																																												MESSAGEBOXGUN(
																																														"MBT3.png"), 
																																														MESSAGEBOXSLEEPINGPILL(
																																																"MBT7.png"), 
																																																MESSAGEBOXBOMB(
																																																		"MBT6.png"), 
																																																		MESSAGEBOXPRISON(
																																																				"MBT4.png"), 
																																																				MESSAGEBOXTORNADO(
																																																						"MBT8.png"), 
																																																						MESSAGEBOXTRAPSLEEPING(
																																																								"MBT9.png"),

																																																								PDI(
																																																										"PDI.png"), 
																																																										PDS(
																																																												"PDS.png"), 
																																																												/**
																																																												 * PDJ and PDR have no extension, so the builders
																																																												 * append the index, as in PDR plus 1 giving
																																																												 * PDR1.png.
																																																												 */
																																																												PDJ(
																																																														"PDJ"), 
																																																														PDR(
																																																																"PDR"), 
																																																																/**
																																																																 * PDE names PDJ2.png, a file from the PDJ series
																																																																 * rather than a file of its own.
																																																																 */
																																																																PDE(
																																																																		"PDJ2.png"),

																																																																		PRI(
																																																																				"PRI.png"), 
																																																																				PRS(
																																																																						"PRS.png"), 
																																																																						PRJ(
																																																																								"PRJ"), 
																																																																								PRR(
																																																																										"PRR"), 
																																																																										PRE(
																																																																												"PRJ2.png"),

																																																																												PUI(
																																																																														"PUI.png"), 
																																																																														PUS(
																																																																																"PUS.png"), 
																																																																																PUJ(
																																																																																		"PUJ"), 
																																																																																		PUR(
																																																																																				"PUR"), 
																																																																																				PUE(
																																																																																						"PUJ2.png"),

																																																																																						PLI(
																																																																																								"PLI.png"), 
																																																																																								PLS(
																																																																																										"PLS.png"), 
																																																																																										PLJ(
																																																																																												"PLJ"), 
																																																																																												PLR(
																																																																																														"PLR"), 
																																																																																														PLE(
																																																																																																"PLJ2.png"),

																																																																																																CDI(
																																																																																																		"CDI.png"), 
																																																																																																		CDS(
																																																																																																				"CDS.png"), 
																																																																																																				CDJ(
																																																																																																						"CDJ"), 
																																																																																																						CDR(
																																																																																																								"CDR"), 
																																																																																																								CDE(
																																																																																																										"CDJ2.png"),

																																																																																																										CRI(
																																																																																																												"CRI.png"), 
																																																																																																												CRS(
																																																																																																														"CRS.png"), 
																																																																																																														CRJ(
																																																																																																																"CRJ"), 
																																																																																																																CRR(
																																																																																																																		"CRR"), 
																																																																																																																		CRE(
																																																																																																																				"CRJ2.png"),

																																																																																																																				CUI(
																																																																																																																						"CUI.png"), 
																																																																																																																						CUS(
																																																																																																																								"CUS.png"), 
																																																																																																																								CUJ(
																																																																																																																										"CUJ"), 
																																																																																																																										CUR(
																																																																																																																												"CUR"), 
																																																																																																																												CUE(
																																																																																																																														"CUJ2.png"),

																																																																																																																														CLI(
																																																																																																																																"CLI.png"), 
																																																																																																																																CLS(
																																																																																																																																		"CLS.png"), 
																																																																																																																																		CLJ(
																																																																																																																																				"CLJ"), 
																																																																																																																																				CLR(
																																																																																																																																						"CLR"), 
																																																																																																																																						CLE(
																																																																																																																																								"CLJ2.png"),

																																																																																																																																								ZDI(
																																																																																																																																										"ZDI.png"), 
																																																																																																																																										ZDS(
																																																																																																																																												"ZDS.png"), 
																																																																																																																																												ZDJ(
																																																																																																																																														"ZDJ"), 
																																																																																																																																														ZDR(
																																																																																																																																																"ZDR"), 
																																																																																																																																																ZDE(
																																																																																																																																																		"ZDJ2.png"),

																																																																																																																																																		ZRI(
																																																																																																																																																				"ZRI.png"), 
																																																																																																																																																				ZRS(
																																																																																																																																																						"ZRS.png"), 
																																																																																																																																																						ZRJ(
																																																																																																																																																								"ZRJ"), 
																																																																																																																																																								ZRR(
																																																																																																																																																										"ZRR"), 
																																																																																																																																																										ZRE(
																																																																																																																																																												"ZRJ2.png"),

																																																																																																																																																												ZUI(
																																																																																																																																																														"ZUI.png"), 
																																																																																																																																																														ZUS(
																																																																																																																																																																"ZUS.png"), 
																																																																																																																																																																ZUJ(
																																																																																																																																																																		"ZUJ"), 
																																																																																																																																																																		ZUR(
																																																																																																																																																																				"ZUR"), 
																																																																																																																																																																				ZUE(
																																																																																																																																																																						"ZUJ2.png"),

																																																																																																																																																																						ZLI(
																																																																																																																																																																								"ZLI.png"), 
																																																																																																																																																																								ZLS(
																																																																																																																																																																										"ZLS.png"), 
																																																																																																																																																																										ZLJ(
																																																																																																																																																																												"ZLJ"), 
																																																																																																																																																																												ZLR(
																																																																																																																																																																														"ZLR"), 
																																																																																																																																																																														ZLE(
																																																																																																																																																																																"ZLJ2.png"),

																																																																																																																																																																																/**
																																																																																																																																																																																 * Base names for the effect animations; each builder
																																																																																																																																																																																 * appends the index and .png, as in poof2.png.
																																																																																																																																																																																 */
																																																																																																																																																																																FIREPLACE(
																																																																																																																																																																																		"fireplace"), 
																																																																																																																																																																																		POOF(
																																																																																																																																																																																				"poof"), 
																																																																																																																																																																																				EXPLOSION(
																																																																																																																																																																																						"explosion"), 
																																																																																																																																																																																						TELEPORT(
																																																																																																																																																																																								"teleport"), 
																																																																																																																																																																																								CONTAINERDROP(
																																																																																																																																																																																										"containerdrop"), 
																																																																																																																																																																																										CONTAINERPICK(
																																																																																																																																																																																												"containerpick"), 
																																																																																																																																																																																												DICE(
																																																																																																																																																																																														"dice"), 
																																																																																																																																																																																														/**
																																																																																																																																																																																														 * The R here is upper case, so the built paths are
																																																																																																																																																																																														 * diceResult1.png and onward.
																																																																																																																																																																																														 */
																																																																																																																																																																																														DICERESULT(
																																																																																																																																																																																																"diceResult"),

																																																																																																																																																																																																TDI(
																																																																																																																																																																																																		"TDI.png"), 
																																																																																																																																																																																																		TDS(
																																																																																																																																																																																																				"TDS.png"), 
																																																																																																																																																																																																				TDJ(
																																																																																																																																																																																																						"TDJ"), 
																																																																																																																																																																																																						TDR(
																																																																																																																																																																																																								"TDR"), 
																																																																																																																																																																																																								TDE(
																																																																																																																																																																																																										"TDJ2.png"),

																																																																																																																																																																																																										TRI(
																																																																																																																																																																																																												"TRI.png"), 
																																																																																																																																																																																																												TRS(
																																																																																																																																																																																																														"TRS.png"), 
																																																																																																																																																																																																														TRJ(
																																																																																																																																																																																																																"TRJ"), 
																																																																																																																																																																																																																TRR(
																																																																																																																																																																																																																		"TRR"), 
																																																																																																																																																																																																																		TRE(
																																																																																																																																																																																																																				"TRJ2.png"),

																																																																																																																																																																																																																				TUI(
																																																																																																																																																																																																																						"TUI.png"), 
																																																																																																																																																																																																																						TUS(
																																																																																																																																																																																																																								"TUS.png"), 
																																																																																																																																																																																																																								TUJ(
																																																																																																																																																																																																																										"TUJ"), 
																																																																																																																																																																																																																										TUR(
																																																																																																																																																																																																																												"TUR"), 
																																																																																																																																																																																																																												TUE(
																																																																																																																																																																																																																														"TUJ2.png"),

																																																																																																																																																																																																																														TLI(
																																																																																																																																																																																																																																"TLI.png"), 
																																																																																																																																																																																																																																TLS(
																																																																																																																																																																																																																																		"TLS.png"), 
																																																																																																																																																																																																																																		TLJ(
																																																																																																																																																																																																																																				"TLJ"), 
																																																																																																																																																																																																																																				TLR(
																																																																																																																																																																																																																																						"TLR"), 
																																																																																																																																																																																																																																						TLE(
																																																																																																																																																																																																																																								"TLJ2.png"),

																																																																																																																																																																																																																																								/**
																																																																																																																																																																																																																																								 * Background file names, all whole files with the
																																																																																																																																																																																																																																								 * .png extension.
																																																																																																																																																																																																																																								 */
																																																																																																																																																																																																																																								BACKGROUND11(
																																																																																																																																																																																																																																										"background11.png"), 
																																																																																																																																																																																																																																										BACKGROUND12(
																																																																																																																																																																																																																																												"background12.png"), 
																																																																																																																																																																																																																																												BACKGROUND13(
																																																																																																																																																																																																																																														"background13.png"), 
																																																																																																																																																																																																																																														BACKGROUND21(
																																																																																																																																																																																																																																																"background21.png"), 
																																																																																																																																																																																																																																																BACKGROUND22(
																																																																																																																																																																																																																																																		"background22.png"), 
																																																																																																																																																																																																																																																		BACKGROUND23(
																																																																																																																																																																																																																																																				"background23.png"), 
																																																																																																																																																																																																																																																				BACKGROUND31(
																																																																																																																																																																																																																																																						"background31.png"), 
																																																																																																																																																																																																																																																						BACKGROUND32(
																																																																																																																																																																																																																																																								"background32.png"), 
																																																																																																																																																																																																																																																								BACKGROUND33(
																																																																																																																																																																																																																																																										"background33.png"),
																																																																																																																																																																																																																																																										/**
																																																																																																																																																																																																																																																										 * Foreground file names; only the six listed here
																																																																																																																																																																																																																																																										 * exist, with no 11, 21 or 31.
																																																																																																																																																																																																																																																										 */
																																																																																																																																																																																																																																																										FOREGROUND12("foreground12.png"),
																																																																																																																																																																																																																																																										FOREGROUND13("foreground13.png"),
																																																																																																																																																																																																																																																										FOREGROUND22("foreground22.png"),
																																																																																																																																																																																																																																																										FOREGROUND23("foreground23.png"),
																																																																																																																																																																																																																																																										FOREGROUND32("foreground32.png"),
																																																																																																																																																																																																																																																										FOREGROUND33("foreground33.png"),
																																																																																																																																																																																																																																																										/**
																																																																																																																																																																																																																																																										 * The sound icon image names start with an
																																																																																																																																																																																																																																																										 * upper-case S, unlike most other image names here.
																																																																																																																																																																																																																																																										 */
																																																																																																																																																																																																																																																										SOUNDICONOFF(
																																																																																																																																																																																																																																																														"SoundOFF.png"),
																																																																																																																																																																																																																																																														SOUNDICONON(
																																																																																																																																																																																																																																																																"SoundON.png"),

																																																																																																																																																																																																																																																																/**
																																																																																																																																																																																																																																																																 * Sound file names mix the wav, ogg and mp3
																																																																																																																																																																																																																																																																 * extensions, and loadMusic passes each one
																																																																																																																																																																																																																																																																 * unchanged to the manager as a Sound asset.
																																																																																																																																																																																																																																																																 */
																																																																																																																																																																																																																																																																BOOMSOUND(
																																																																																																																																																																																																																																																																		"cluster-explosion.wav"), 
																																																																																																																																																																																																																																																																		BUTTONSOUND(
																																																																																																																																																																																																																																																																				"btn5.ogg"),
																																																																																																																																																																																																																																																																				FOOTSOUND(
																																																																																																																																																																																																																																																																						"foot2.mp3"), 
																																																																																																																																																																																																																																																																						POPSOUND(
																																																																																																																																																																																																																																																																								"pop.mp3"), 
																																																																																																																																																																																																																																																																								TELEPORTSOUND(
																																																																																																																																																																																																																																																																										"teleport2.mp3"), 
																																																																																																																																																																																																																																																																										PRISONSOUND(
																																																																																																																																																																																																																																																																												"spadlo.mp3"), 
																																																																																																																																																																																																																																																																												POOFSOUND(
																																																																																																																																																																																																																																																																														"poof2.mp3"), 
																																																																																																																																																																																																																																																																														MAPSOUND(
																																																																																																																																																																																																																																																																																"map2.mp3"), 
																																																																																																																																																																																																																																																																																MESSAGEBOXSOUND(
																																																																																																																																																																																																																																																																																		"messagebox3.mp3"), 
																																																																																																																																																																																																																																																																																		DYSZSOUND(
																																																																																																																																																																																																																																																																																				"dysz.mp3"), 
																																																																																																																																																																																																																																																																																				DROPITEMSOUND(
																																																																																																																																																																																																																																																																																						"dropitem.mp3"), 
																																																																																																																																																																																																																																																																																						PIRATEONFINISHSOUND(
																																																																																																																																																																																																																																																																																								"finish4.mp3"), 
																																																																																																																																																																																																																																																																																								ENDOFGAMESOUND(
																																																																																																																																																																																																																																																																																										"finish.mp3"), 
																																																																																																																																																																																																																																																																																										DROPBOMBSOUND(
																																																																																																																																																																																																																																																																																												"dropbomb1.mp3"),
																																																																																																																																																																																																																																																																																												/**
																																																																																																																																																																																																																																																																																												 * This is the same file name as DROPBOMBSOUND.
																																																																																																																																																																																																																																																																																												 */
																																																																																																																																																																																																																																																																																												DROPCONTAINER(
																																																																																																																																																																																																																																																																																														"dropbomb1.mp3"),
																																																																																																																																																																																																																																																																																														/**
																																																																																																																																																																																																																																																																																														 * This is the same file name as BUTTONSOUND.
																																																																																																																																																																																																																																																																																														 */
																																																																																																																																																																																																																																																																																														BTNSOUND(
																																																																																																																																																																																																																																																																																																"btn5.ogg"),
																																																																																																																																																																																																																																																																																																STARTBTNSOUND(
																																																																																																																									
																																																																																																																																																																																																																																																																															   "btn2.ogg"),
																																																																																																																																																																																																																																																																															   /**
																																																																																																																																																																																																																																																																															    * This is the last constant; the semicolon ends the
																																																																																																																																																																																																																																																																															    * constant list so the field and constructor can
																																																																																																																																																																																																																																																																															    * follow.
																																																																																																																																																																																																																																																																															    */
																																																																																																																																																																																																																																																																															   DICESOUND("dice.mp3");

																																																																																																																																																																																																																																																																																																																														/**
																																																																																																																																																																																																																																																																																																																														 * The file name or base name, set once by the
																																																																																																																																																																																																																																																																																																																														 * constructor and returned by toString.
																																																																																																																																																																																																																																																																																																																														 */
																																																																																																																																																																																																																																																																																																																														private
																																																																																																																																																																																																																																																																																																																														String textName;

																																																																																																																																																																																																																																																																																																																														/**
																																																																																																																																																																																																																																																																																																																														 * Enum constructors are private under the language
																																																																																																																																																																																																																																																																																																																														 * rules; each constant above passes its name string
																																																																																																																																																																																																																																																																																																																														 * here.
																																																																																																																																																																																																																																																																																																																														 */
																																																																																																																																																																																																																																																																																																																														private
																																																																																																																																																																																																																																																																																																																														TextureName(
																																																																																																																																																																																																																																																																																																																														String textName) {
		this.textName = textName;
	}

	/**
	 * Returns the stored name instead of the constant's name, so MAP prints as map.png; every path
	 * built in the enclosing class depends on this.
	 */
	@Override
	public String toString() {
		return this.textName;
	}
	}

}
