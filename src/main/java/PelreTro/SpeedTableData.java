/*
 * Computes attack frame counts from animation data and speed bonuses, then turns them into table
 * rows that give the extra item speed needed to reach each faster frame count. Callers set base
 * rate, skill speed and item speed through the setters, and the weapon and mode settings through
 * the static setters. They then call getTableValues or getRollbackTableValues, which load frames,
 * speed and action frame from the static parameter tables and refresh the derived speeds before
 * scanning. A wereform path turns an added weapon speed into a morph animation speed and scans
 * that instead of item speed. Rollback scans simulate repeated hits that push the animation
 * position back by a percentage, and record each speed at which the per-hit frame pattern changes.
 */
package PelreTro;

import java.util.ArrayList;
import java.util.Arrays;

public class SpeedTableData {

	/**
	 * This class holds frame data and calculate the resulting frame count
	 */
	private int framesPerDirection;
	/**
	 * Animation position where counting begins; it is subtracted from framesPerDirection in the
	 * attack formulas and is the starting position of every rollback simulation.
	 */
	private int startFrame;
	private int animationSpeed;
	/**
	 * Speed percentage before bonuses (100 in main); minimumAcceleration is derived from it.
	 */
	private int baseRate;
	private int skillSpeed;
	private int itemSpeed;
	/**
	 * Static, so these weapon speed modifiers, and the IAS and dual-wield fields below, are shared
	 * by every instance and are set through the static setters.
	 */
	private static int mainhandWSM;
	private static int offhandWSM;
	private int speedIncrease;
	/**
	 * Clamped sum of baseRate, skillSpeed and converted itemSpeed, refreshed by setTotalSpeed.
	 */
	private int totalSpeed;
	/**
	 * This array is for use in the table model
	 */
	public String[][] tableValues;
	/**
	 * This array will contain WIAS breakpoints and their frame counts
	 */
	private int[][] tempTableValues;
	/**
	 * Lower bound for total speed, (int)(0.15*baseRate), e.g. 15 for a base rate of 100; setData
	 * and setAllData recompute it, so baseRate must be set before either runs.
	 */
	private int minimumAcceleration;
	
//	infos for statistics on rollback
	public ArrayList<int[]> rollbackValues;
	public ArrayList<int[]> rollbackFrames;

	private static boolean useDW;
	private static boolean useBuggedDW;
	/**
	 * If useWSM flag is set to false, the calculations will not account for WSM
	 */
	private boolean useWSM;
	private boolean useMainhand;
	private static int mainhandIAS;
	private static int offhandIAS;
	/**
	 * Animation position at which a hit lands; rollback frame counts run up to it from the current
	 * position.
	 */
	private int actionFrame;
	public String[] toolTipText;

	/**
	 * This array contains the parameter for calculating speed values under wereform morph
	 */
	public static ArrayList<String>[][] wereformParameters;
	/**
	 * This array contains attack speed infos for various classes, by animation
	 */
	public static ArrayList<String>[][] classParameters;
	
	
	/**
	 * varyWIAS, together with wereformMorph and useWSM, selects the WIAS-scanning table paths.
	 */
	static boolean varyWIAS;
	static boolean wereformMorph;
	public String animationToken;
	public static String classToken;
	public static String weaponToken;
	public String wereformAnimationToken;
	/**
	 * wereformFrames, wereformSpeed, wereformActionFrame and wereformPrevFrames come from
	 * setWereformValues, and the two humanform A1 fields come from setHumanformValues; all of them
	 * feed the morph speed and morph frame formulas.
	 */
	private int wereformFrames;
	private int wereformPrevFrames;
	private int humanformA1Frames;
	private int humanformA1Speed;
	private int wereformSpeed;
	private int wereformActionFrame;
	//load information for attack speed of various classes under various weapon
	/**
	 * @return [0]: frames for the sequence, [1]: base speed for the sequence, [2]: action frame */
	public int[] loadClassValues(String tempClassToken, String tempToken, String tempWeaponToken)
		throws IndexOutOfBoundsException{
		// The animation token's index in ReadTxtData.allAnimationTokens selects the parameter row.
		// Inside that row, list 0 holds weapon tokens and lists 1 to 3 hold frames, speed and
		// action frame at the same index. An unknown token gives index -1, which throws
		// IndexOutOfBoundsException.
		int positionInData = Arrays.asList(ReadTxtData.allAnimationTokens).indexOf(tempToken);
		int weaponTokenPosition = classParameters[positionInData][0].indexOf(tempWeaponToken);
		int frames = ReadTxtData.stringToInt(classParameters[positionInData][1].get(weaponTokenPosition));
		int speed = ReadTxtData.stringToInt(classParameters[positionInData][2].get(weaponTokenPosition));
		int action = ReadTxtData.stringToInt(classParameters[positionInData][3].get(weaponTokenPosition));
		return new int[]{frames,speed,action};
	}
	public int loadStartFrame(){
		// Only the A1 and A2 animations get a start frame; any other animation, or a class and
		// weapon pair whose lookup throws IndexOutOfBoundsException, yields 0.
		int attackStartFrame = 0;
		try{
			if (animationToken.equals("A1")||animationToken.equals("A2")){
				attackStartFrame = ReadTxtData.classWeaponToStartFrame(classToken, weaponToken);
			}
		}catch(IndexOutOfBoundsException e){
			attackStartFrame = 0;
		}
		return attackStartFrame;
	}
	/**
	 * Same parallel-list lookup as loadClassValues, but against wereformParameters and with no
	 * class involved.
	 */
	public int[] loadWereformValues(String tempToken, String tempWeaponToken)
		throws IndexOutOfBoundsException{
		int positionInData = Arrays.asList(ReadTxtData.allAnimationTokens).indexOf(tempToken);
		int weaponTokenPosition = wereformParameters[positionInData][0].indexOf(tempWeaponToken);
		int frames = ReadTxtData.stringToInt(wereformParameters[positionInData][1].get(weaponTokenPosition));
		int speed = ReadTxtData.stringToInt(wereformParameters[positionInData][2].get(weaponTokenPosition));
		int action = ReadTxtData.stringToInt(wereformParameters[positionInData][3].get(weaponTokenPosition));
		return new int[]{frames,speed,action};
	}
	/**Loads the wereform values of the current animation and the frames of the NU animation*/
	public void setWereformValues()  throws IndexOutOfBoundsException{
		int[] temp = loadWereformValues(animationToken, "HTH");
		wereformFrames = temp[0];
		wereformSpeed = temp[1];
		wereformActionFrame = temp[2];
		// The NU frame count is later scaled by the human attack delay to give the morph speed.
		temp = loadWereformValues("NU", "HTH");
		wereformPrevFrames = temp[0];
	}
	public void setHumanformValues() throws IndexOutOfBoundsException{
		int[] temp = loadClassValues(classToken, "A1", weaponToken);
		humanformA1Frames = temp[0];
		humanformA1Speed = temp[1];
	}
	/**
	 * Must run before any table scan. It fills frames, speed and action frame for the current
	 * tokens; in wereform mode it also loads the human A1 values that getWereformSpeed needs.
	 * setData then refreshes minimumAcceleration and total speed from the already set baseRate.
	 */
	public void setClassValues() throws IndexOutOfBoundsException{
		startFrame = loadStartFrame();
		if (wereformMorph){
			setWereformValues();
			setHumanformValues();
			framesPerDirection = wereformFrames;
			animationSpeed = wereformSpeed;
			actionFrame = wereformActionFrame;
		} else {
			int[] temp = loadClassValues(classToken, animationToken, weaponToken);
			framesPerDirection = temp[0];
			animationSpeed = temp[1];
			actionFrame = temp[2];
		}
		setData();
	}
	public int getWereformSpeed(int input){
		// The human A1 delay is the frame count in 256ths divided by the floored effective speed.
		// Here input adds to baseRate minus WSM and is raised to minimumAcceleration, but is not
		// capped at 175. Example: 16 A1 frames at speed 256 with an effective speed of 100 gives
		// floor(256*1.00)=256 and a delay of 16; 13 NU frames then give floor(13*256/16)=208.
		int delay = (int) Math.floor(256.* humanformA1Frames/
				Math.floor(humanformA1Speed*0.01*Math.max(minimumAcceleration,input+baseRate-getWSMFactor())));
		return (int) Math.floor(wereformPrevFrames * 256./delay);
	}
	public int attackFramesByWIAS(int input){
		int speed = getWereformSpeed(input);
		// The same input is also added to itemSpeed, so it counts both in the morph speed and as
		// item speed in the clamped total; the result is the minus-one frame count, as in
		// getFrame.
		return (int) Math.ceil(256. * wereformFrames/Math.floor(0.01*speed*calculateTotalSpeed(skillSpeed-getWSMFactor(), itemSpeed+input)))-1;
	}

	public int[][] scanWereformWIAS(){
//		scan for WIAS input (additional to equipment WIAS) and return the 
//		matching frame counts at each breakpoint
		int minWIAS = minimumAcceleration-baseRate+getWSMFactor();
		int wias = minWIAS;
		int currentFrame = attackFramesByWIAS(wias);
		ArrayList<Integer>[] tempList = new ArrayList[2];
		tempList[0] = new ArrayList<Integer>();
		tempList[1] = new ArrayList<Integer>();
		tempList[0].add(wias);
		tempList[1].add(currentFrame);
		int[] newData;
		do{
			newData = getNextWIASBreakPoint(wias,currentFrame);
			tempList[0].add(newData[0]);
			tempList[1].add(newData[1]);
			wias = newData[0];
			currentFrame = newData[1];
		} while (currentFrame >1);
		int[][] returnList = new int[tempList[0].size()][2];
		for (int i=0;i<tempList[0].size();i++){
			returnList[i][0]=tempList[0].get(i).intValue();
			returnList[i][1]=tempList[1].get(i).intValue();
		}
		// Kept in tempTableValues because wereformAttackFramesTableValues reads it after this
		// call.
		tempTableValues = returnList;
		return returnList;
	}
	public int[] getNextWIASBreakPoint(int wias, int currentFrame){
		// Steps WIAS by one and stops at the first value whose frame count differs from
		// currentFrame or equals 1.
		int newWIAS = wias;
		int newFrame;
		do {
			newWIAS++;
			newFrame = attackFramesByWIAS(newWIAS);
		} while (newFrame != 1 && newFrame == currentFrame);
		return new int[]{newWIAS,newFrame};
	}
	public String[][] wereformAttackFramesTableValues(){
		scanWereformWIAS();
		// The start row is the last breakpoint at or below mainhandIAS, i.e. the bracket already
		// reached. Example: breakpoints at -10, 5 and 20 with mainhandIAS 10 start at 5, so the
		// rows show additional WIAS -5 and 10.
		int tableStartPosition = 0;
		for (int i=0;i<tempTableValues.length;i++){
			if (mainhandIAS >= tempTableValues[i][0]){
			 tableStartPosition = i;}
			else {break;}
		}
		String[][] returnValues = new String[tempTableValues.length-tableStartPosition][2];
		for (int i=tableStartPosition;i<tempTableValues.length;i++){
			int additionalWIAS = tempTableValues[i][0] - mainhandIAS;
			returnValues[i-tableStartPosition][0]=additionalWIAS+"";
			returnValues[i-tableStartPosition][1]=tempTableValues[i][1]+"";
		}
		return returnValues;
	}
	public void setActionFrame(int input){
		actionFrame = input;
	}
	public void setFramesPerDirection(int input){
		framesPerDirection = input;
	}
	public void setStartFrame(int input){
		startFrame = input;
	}
	public void setAnimationSpeed(int input){
		animationSpeed = input;
	}
	public void setBaseRate(int input){
		baseRate = input;
	}
	public void setSkillSpeed(int input){
		skillSpeed = input;
	}
	public void setItemSpeed(int input){
		itemSpeed = input;
	}
	public static void setMainhandWSM(int input){
		mainhandWSM = input;
	}
	public static void setOffhandWSM(int input){
		offhandWSM = input;
	}
	public void setUseWSM(boolean input){
		useWSM=input;
	}
	public static void setUseDW(boolean input){
		useDW=input;
	}
	public static void setUseBuggedDW(boolean input){
		useBuggedDW=input;
	}
	public void setUseMainhand(boolean input){
		useMainhand=input;
	}
	public static void setMainhandIAS(int input){
		mainhandIAS=input;
	}
	public static void setOffhandIAS(int input){
		offhandIAS=input;
	}	
	/**
	 * Sets everything getFrame needs in one call. baseRate is set before minimumAcceleration is
	 * derived, and speedIncrease and totalSpeed are set last because they read the new values.
	 */
	public void setAllData(int input1,int input2,int input3,
			int input4,int input5,int input6) {
		setFramesPerDirection(input1);
		setStartFrame(input2);
		setAnimationSpeed(input3);
		setBaseRate(input4);
		minimumAcceleration = (int)(0.15*baseRate);
		setSkillSpeed(input5);
		setItemSpeed(input6);
		setSpeedIncrease();
		setTotalSpeed();
	}
	public void setData() {
		minimumAcceleration = (int)(0.15*baseRate);
		setSpeedIncrease();
		setTotalSpeed();
	}
	/**
	 * Item speed passes through the diminishing returns of convertItemSpeed before it is added;
	 * skill speed is added as it is.
	 */
	public static int calculateSpeedIncrease(int inputSkillSpeed, int inputItemSpeed){
		// this calculate Fast speed alone. to find total speed, we must add base rate
		return inputSkillSpeed+convertItemSpeed(inputItemSpeed);
	}
	public void setSpeedIncrease(){
		speedIncrease=calculateSpeedIncrease(skillSpeed, itemSpeed); 
	}
	/**
	 * Example: baseRate 100, skill 0 and item 20 give 100+17 = 117.
	 */
	public int calculateTotalSpeed(int inputSkillSpeed, int inputItemSpeed){
		// this returns total speed and make sure the final speed is between minimumAcceleration and 175
		return Math.max(minimumAcceleration, Math.min(175, baseRate+calculateSpeedIncrease(inputSkillSpeed,inputItemSpeed)));
	}
	public void setTotalSpeed(){
		totalSpeed=calculateTotalSpeed(skillSpeed, itemSpeed); 
	}
	/**
	 * Diminishing returns: 120*x/(120+x), truncated toward zero. For example, 20 becomes 17 (from
	 * 17.14) and -20 becomes -24.
	 */
	public static int convertItemSpeed(int input){
		return (int) roundToZero(120.*input/(120.+input));
	}
	/**
	 * Inverse of convertItemSpeed, rounded away from zero. For positive input it gives the
	 * smallest item speed that converts back to at least input: 17 gives ceil(19.8)=20, and
	 * convertItemSpeed(20) is 17 again. Callers pass only values under 120, where the divisor
	 * stays positive.
	 */
	public static int unconvertItemSpeed(int input){
		return (int) roundToInfinity(120.0*input/(120.0-input));
	}
	/**
	 * abs/input is the sign, so this truncates toward zero (-2.7 gives -2); zero is returned first
	 * so it is never divided by itself.
	 */
	public static double roundToZero(double input){
		if (input ==0) {return 0;}
		else{
			double absInput = Math.abs(input);
			return absInput/input*Math.floor(absInput);}
	}
	/**
	 * Same sign trick with ceil, rounding away from zero: -2.3 gives -3.
	 */
	public static double roundToInfinity(double input){
		if (input ==0) {return 0;}
		else{
			double absInput = Math.abs(input);
			return absInput/input*Math.ceil(absInput);}
	}
	/**
	 * Each tick advances floor(animationSpeed*totalSpeed/100) 256ths of a frame; the frames from
	 * startFrame to the end are counted in ticks, rounded up, minus one. With main's values (14
	 * frames, start 0, speed 256, total 100) this gives 256 per tick and ceil(14)-1 = 13.
	 */
	public int getFrame(int inputSkillSpeed, int inputItemSpeed){
		return (int) Math.ceil(256.*(framesPerDirection-startFrame)/((int)Math.floor(animationSpeed*calculateTotalSpeed(inputSkillSpeed, inputItemSpeed)*0.01)))-1;
			}

	/**
	 * Skill speed is reduced by the weapon speed modifier, and item speed includes the attacking
	 * hand's IAS when useWSM is set.
	 */
	public int getCurrentFrame(){
		return getFrame(skillSpeed-getWSMFactor(), getTotalItemSpeed());
	}
	/**
	 * Same formula at the 175 cap: 448 per tick gives ceil(256*14/448)-1 = 7, the fastest
	 * reachable count.
	 */
	public int getMinFrame(){
		return (int) Math.ceil(256.*(framesPerDirection-startFrame)/((int)Math.floor(animationSpeed*175*0.01)))-1;
	}
	/**
	 * Sequence variant: counts all frames, with no start frame and no minus one.
	 */
	public int getSequenceFrame(int inputSkillSpeed, int inputItemSpeed){
		return (int) Math.ceil(256.*framesPerDirection/((int)Math.floor(animationSpeed*calculateTotalSpeed(inputSkillSpeed, inputItemSpeed)*0.01)));
			}

	public int getSequenceCurrentFrame(){
		return getSequenceFrame(skillSpeed-getWSMFactor(), getTotalItemSpeed());
	}
	public int getSequenceMinFrame(){
		return (int) Math.ceil(256.*framesPerDirection/((int)Math.floor(animationSpeed*175*0.01)));
	}
	/**
	 * Inverts getFrame to find the total speed that reaches inFrame. For 14 frames at speed 256,
	 * frame 12 needs ceil(256*14/13)=276 per tick, so ceil(276/256*100) = 108.
	 */
	public int getAcceleration(int inFrame){
		return (int) Math.ceil((Math.ceil(256.*(framesPerDirection-startFrame)/(inFrame+1)))/animationSpeed*100.);
	}
	/**
	 * Uses inFrame rather than inFrame+1 because sequence frame counts have no minus one.
	 */
	public int getSequenceAcceleration(int inFrame){
		return (int) Math.ceil((Math.ceil(256.*(framesPerDirection)/(inFrame)))/animationSpeed*100.);
	}	
	/**
	 * Without dual wield, the mainhand modifier is used. For the mainhand, the plain average
	 * (truncated by integer division) applies unless useBuggedDW is set, which shifts it toward
	 * the mainhand. For the offhand it is the reverse: shifted toward the offhand unless
	 * useBuggedDW, which gives the plain average.
	 */
	public int getWSMFactor(){
		if (!useWSM) {return 0;}
		else{
			if (!useDW) {return mainhandWSM;}
			else {
				if (useMainhand) {
					if (!useBuggedDW) {
						return (mainhandWSM+offhandWSM)/2;
					}
					else {
						return (mainhandWSM+offhandWSM)/2+mainhandWSM-offhandWSM; //equal to 1.5*mainhand WSM - 0.5*offhand WSM
					}
					}
				else{
					if (!useBuggedDW) {
						return (mainhandWSM+offhandWSM)/2+offhandWSM-mainhandWSM; //equal to 1.5*offhand WSM - 0.5*mainhand WSM
					}
					else {
						return (mainhandWSM+offhandWSM)/2;
					}
					}
				}
			}
		}
	/**
	 * Adds the attacking hand's own IAS to itemSpeed only when useWSM is set.
	 */
	private int getTotalItemSpeed(){
		if (!useWSM){
			return itemSpeed;
		}
		else{
			if (useMainhand) {return (itemSpeed+mainhandIAS);}
			else {return (itemSpeed+offhandIAS);}
		}
	}
	public String getAdditionalItemSpeed(int inFrame){
		// Subtracts base rate and net skill speed from the needed acceleration to get the
		// converted item speed required, unconverts it and subtracts the item speed already
		// counted. In the 108 example with base 100 and no skill or WSM, 8 unconverts to 9. At 120
		// or more no item speed can reach the frame, so "-" is returned.
		int itemEIAS = getAcceleration(inFrame)-baseRate-skillSpeed+getWSMFactor();
		if (itemEIAS < 120){
			return String.valueOf(unconvertItemSpeed(itemEIAS)-getTotalItemSpeed()); 
		}
		else{
			return "-";
		}
	}
	public String getSequenceAdditionalItemSpeed(int inFrame){
		int itemEIAS = getSequenceAcceleration(inFrame)-baseRate-skillSpeed+getWSMFactor();
		if (itemEIAS < 120){
			return String.valueOf(unconvertItemSpeed(itemEIAS)-getTotalItemSpeed()); 
		}
		else{
			return "-";
		}
	}

	/**
	 * Builds one row per frame count, from the current count down to the minimum at speed 175;
	 * column 1 is the count and column 0 the extra item speed. In main's example, 13 down to 7
	 * gives 7 rows.
	 */
	public void getOIASTableValues(){
		int currentFrame = getCurrentFrame();
		int minFrame = getMinFrame();
		int numberOfRow = currentFrame-minFrame+1;
		tableValues = new String[numberOfRow][2];
		for (int i=0;i<numberOfRow;i++){
			tableValues[i][1]=Integer.toString(currentFrame);
			tableValues[i][0]=getAdditionalItemSpeed(currentFrame);
			currentFrame--;
		}
	}
	/**
	 * Refreshes the class values first, then uses the WIAS table only when wereformMorph, useWSM
	 * and varyWIAS are all set.
	 */
	public void getTableValues()  throws IndexOutOfBoundsException{
		setClassValues();
		if (wereformMorph && useWSM && varyWIAS){
			tableValues = wereformAttackFramesTableValues();
		}
		else{
			getOIASTableValues();
		}
	}
	/**this method returns table values for the GH sequence
	 * its purpose is to calculate additional itemIAS needed for each frame count
	 */
	public void getSequenceTableValues(){
		// Loads the GH values for the current class and weapon but keeps only the speed; row
		// building mirrors getOIASTableValues with the sequence formulas.
		int[] tempInt = loadClassValues(classToken, "GH", weaponToken);
		// This leaves animationSpeed set to the GH value. framesPerDirection and baseRate are the
		// sequence's own, set by the caller; a sequence has no start frame.
		setAnimationSpeed(tempInt[1]);
		setData();
		int currentFrame = getSequenceCurrentFrame();
		int minFrame = getSequenceMinFrame();
		int numberOfRow = currentFrame-minFrame+1;
		tableValues = new String[numberOfRow][2];
		for (int i=0;i<numberOfRow;i++){
			tableValues[i][1]=Integer.toString(currentFrame);
			tableValues[i][0]=getSequenceAdditionalItemSpeed(currentFrame);
			currentFrame--;
		}
	}
	/**
	 * Walks total acceleration from minimumAcceleration to 175, adding an entry each time the
	 * per-hit frame pattern or its total changes. The final step can end at 175 without a change,
	 * so if the last entry's total equals the previous one, that entry is dropped.
	 */
	public void scanSpeedForRollback (int rollbackAmount, int numberOfHits){
		rollbackValues = new ArrayList<int[]>();
		//into this list we put the data in the following order: Acceleration, total frames
		rollbackFrames = new ArrayList<int[]>();
		// into this list we put the data in the following order: frame1 for status 1, frame2 for status 2, ...
		//the last element of frames will be the number of idle frames	
		int[][] tempOutput;
		int currentAcceleration=minimumAcceleration;
		int[] tempRollbackFrames = getRollbackFrames (currentAcceleration,rollbackAmount,numberOfHits);
		int currentTotalFrames=0;
		int lastTotalFrames;
		for (int frame:tempRollbackFrames){
			currentTotalFrames=currentTotalFrames+frame;}
		rollbackValues.add(new int[]{currentAcceleration,currentTotalFrames});
		rollbackFrames.add(tempRollbackFrames);
		do{
			//do the loop if there is change in attack frame range
			//move to next acceleration rate
			lastTotalFrames=currentTotalFrames;
			tempOutput=
				getNextItemSpeedForRollback(currentAcceleration,rollbackFrames.get(rollbackFrames.size()-1),currentTotalFrames,rollbackAmount,numberOfHits);
			currentAcceleration=tempOutput[0][0];
			currentTotalFrames=tempOutput[0][1];
			rollbackValues.add(new int[]{currentAcceleration,currentTotalFrames});
			rollbackFrames.add(tempOutput[1]);
		}while (currentAcceleration<175);//go up to the maximum acceleration
		if (lastTotalFrames==currentTotalFrames) //verify if last items are equal. we want the last item to be UNIQUE
		{int tempIndex = rollbackValues.size()-1;
		rollbackValues.remove(tempIndex);
		rollbackFrames.remove(tempIndex);
		}//if true, remove the last item from both lists
	}
	public int[][] getNextItemSpeedForRollback(int currentAcceleration, int[] currentFrames, int currentTotalFrame, 
										int rollbackAmount, int numberOfHits){
		int tempAcceleration=currentAcceleration;
		int tempTotalFrame=currentTotalFrame;
		int[] tempFrame=currentFrames; 
		// Also stops at 175, which may return an unchanged pattern; the caller handles that case.
		while (tempTotalFrame==currentTotalFrame && Arrays.equals(tempFrame, currentFrames) && tempAcceleration <175){
			tempAcceleration=tempAcceleration+1;
			tempFrame=getRollbackFrames (tempAcceleration,rollbackAmount,numberOfHits);
			tempTotalFrame=0;
			for (int frame:tempFrame) {tempTotalFrame=tempTotalFrame+frame;}
		}
		int[][] returnArray = {{tempAcceleration,tempTotalFrame},tempFrame};
		return returnArray;
	}
	/**this method returns frames in array for each status of rollback
	 * {rollback_wound1, rollback_wound2.....}
	 */
	public int[] getRollbackFrames (int currentAcceleration, int rollbackAmount,int numberOfHits){
		int[] tempFrame = new int[numberOfHits+1];
		// tempSpeed is the per-tick advance in 256ths of a frame. Each hit counts the ticks from
		// the current position to actionFrame; the position then moves forward by those ticks,
		// floored, and is cut by rollbackAmount percent, floored again. The last element counts
		// ticks from the final position to the end, minus one, minus the last hit's ticks.
		// numberOfHits must be at least 2, since index numberOfHits-2 is read.
		int tempSpeed = (int) Math.floor(0.01*animationSpeed*currentAcceleration);
		int currentFrame=startFrame;
		// With speed 256, total 100, start 0, action 6, 14 frames and 50 percent: hit 1 takes 6
		// ticks, position 6 drops to 3, each later hit takes 3, and the tail is ceil(11)-1-3 = 7.
		tempFrame[0]=(int) Math.ceil(256.*(actionFrame-currentFrame)/tempSpeed);
		for (int i=1; i<numberOfHits-1; i++){
			currentFrame=(int)Math.floor(Math.floor(currentFrame+tempFrame[i-1]*tempSpeed/256.)*0.01*(100.-rollbackAmount));
			tempFrame[i]=(int) Math.ceil(256.*(actionFrame-currentFrame)/tempSpeed);
		}
		// The last hit is handled outside the loop so that its position is kept for the tail count
		// below.
		currentFrame=(int)Math.floor(Math.floor(currentFrame+tempFrame[numberOfHits-2]*tempSpeed/256.)*0.01*(100.-rollbackAmount));
		tempFrame[numberOfHits-1]=((int) Math.ceil(256.*(actionFrame-currentFrame)/tempSpeed));
		tempFrame[numberOfHits]=((int) Math.ceil(256.*(framesPerDirection-currentFrame)/tempSpeed))-1-tempFrame[numberOfHits-1];
		return tempFrame;
	}
	/**
	 * returns rollback table values scanned over WIAS, starting at the current mainhand IAS
	 */
	public String[][] getWIASRollbackTableValues(int rollbackAmount,int numberOfHits)  throws IndexOutOfBoundsException{
		// Same start-row rule as wereformAttackFramesTableValues. Each tooltip joins the hit
		// frames and the tail with slashes, e.g. 6/3/3/7 for three hits.
		scanWIASForRollback(rollbackAmount,numberOfHits);
		int tableStartPosition = 0;
		for (int i=0;i<rollbackValues.size();i++){
			if (mainhandIAS >= rollbackValues.get(i)[0]){
			 tableStartPosition = i;}
			else {break;}
		}
		String[][] returnValues = new String[rollbackValues.size()-tableStartPosition][2];
		toolTipText=new String[rollbackValues.size()-tableStartPosition];
		for (int i=tableStartPosition;i<rollbackValues.size();i++){
			int additionalWIAS = rollbackValues.get(i)[0] - mainhandIAS;
			returnValues[i-tableStartPosition][0]=additionalWIAS+"";
			returnValues[i-tableStartPosition][1]=rollbackValues.get(i)[1]+"";
			toolTipText[i-tableStartPosition]="";
			for (int j=0;j<numberOfHits;j++){
				toolTipText[i-tableStartPosition]=toolTipText[i-tableStartPosition]+rollbackFrames.get(i)[j]+"/";
			}
			toolTipText[i-tableStartPosition]=toolTipText[i-tableStartPosition]+rollbackFrames.get(i)[numberOfHits];
		}
		return returnValues;
	}
	public String[][] getOIASRollbackTableValues(int rollbackAmount,int numberOfHits)  throws IndexOutOfBoundsException{
		int itemEIAS;
		scanSpeedForRollback(rollbackAmount,numberOfHits);
		// The start row is the last scanned acceleration at or below the current one. Needed item
		// speed is measured against the acceleration with zero item IAS, then unconverted, and the
		// item speed already counted is subtracted.
		int currentAcceleration = calculateTotalSpeed(skillSpeed-getWSMFactor(), getTotalItemSpeed());
		int currentAccelerationWithZeroItemIAS = calculateTotalSpeed(-getWSMFactor()+skillSpeed, 0);
		int tableStartPosition = 0;
		for (int i=0;i<rollbackValues.size();i++){
			if (currentAcceleration >= rollbackValues.get(i)[0]){
			 tableStartPosition = i;}
			else {break;}
		}
		String[][] returnValues = new String[rollbackValues.size()-tableStartPosition][2];
		toolTipText=new String[rollbackValues.size()-tableStartPosition];
		for (int i=tableStartPosition;i<rollbackValues.size();i++){
			itemEIAS = rollbackValues.get(i)[0]-currentAccelerationWithZeroItemIAS;
			if (itemEIAS < 120){
				returnValues[i-tableStartPosition][0]= unconvertItemSpeed(itemEIAS)-getTotalItemSpeed()+""; 
			}
			else{
				returnValues[i-tableStartPosition][0]="-";
			}
			returnValues[i-tableStartPosition][1]=rollbackValues.get(i)[1]+"";
			toolTipText[i-tableStartPosition]="";
			for (int j=0;j<numberOfHits;j++){
				toolTipText[i-tableStartPosition]=toolTipText[i-tableStartPosition]+rollbackFrames.get(i)[j]+"/";
			}
			toolTipText[i-tableStartPosition]=toolTipText[i-tableStartPosition]+rollbackFrames.get(i)[numberOfHits];
		}
		return returnValues;
	}
	public String[][] getRollbackTableValues(int rollbackAmount,int numberOfHits)  throws IndexOutOfBoundsException{
		// Same mode choice as getTableValues; both branches also fill toolTipText.
		setClassValues();
		if (wereformMorph && useWSM && varyWIAS){
			return getWIASRollbackTableValues(rollbackAmount, numberOfHits);
		}
		else{
			return getOIASRollbackTableValues(rollbackAmount, numberOfHits);
		}
	}

	/**
	 * WIAS version of scanSpeedForRollback with no upper bound on WIAS: it runs until no element
	 * of the newest frame pattern exceeds 1, and it keeps the last entry.
	 */
	public void scanWIASForRollback (int rollbackAmount, int numberOfHits){
		rollbackValues = new ArrayList<int[]>();
		//into this list we put the data in the following order: WIAS, total frames
		rollbackFrames = new ArrayList<int[]>();
		// into this list we put the data in the following order: frame1 for status 1, frame2 for status 2, ...
		//the last element of frames will be the number of idle frames	
		int[][] tempOutput;
		int minWIAS = minimumAcceleration-baseRate+getWSMFactor();
		int wias = minWIAS;
		int currentTotalFrames=0;
		int lastTotalFrames;
		int[] tempRollbackFrames = getWIASRollbackFrames (wias,rollbackAmount,numberOfHits);
		int maxFrame = 0;
		for (int frame:tempRollbackFrames){
			currentTotalFrames=currentTotalFrames+frame;
			if (frame>maxFrame){maxFrame=frame;}
		}
		rollbackValues.add(new int[]{wias,currentTotalFrames});
		rollbackFrames.add(tempRollbackFrames);
		do{
			lastTotalFrames=currentTotalFrames;
			tempOutput=
					getNextWIASForRollback(wias,rollbackFrames.get(rollbackFrames.size()-1),currentTotalFrames,rollbackAmount,numberOfHits);
			wias=tempOutput[0][0];
			currentTotalFrames=tempOutput[0][1];
			rollbackValues.add(new int[]{wias,currentTotalFrames});
			rollbackFrames.add(tempOutput[1]);
			//check for max; stop once no frame is above 1
			 maxFrame = 0;
			for (int frame:tempOutput[1]){
				if (frame>maxFrame){maxFrame=frame;}
			}
		}while (maxFrame>1);
	}
	public int[][] getNextWIASForRollback(int currentWIAS, int[] currentFrames, int currentTotalFrame, 
			int rollbackAmount, int numberOfHits){
		int tempWIAS=currentWIAS;
		int tempTotalFrame=currentTotalFrame;
		int[] tempFrame=currentFrames; 
		// Unlike the acceleration scan there is no cap, so this step runs until the pattern or its
		// total changes.
		while (tempTotalFrame==currentTotalFrame && Arrays.equals(tempFrame, currentFrames)){
			tempWIAS=tempWIAS+1;
			tempFrame=getWIASRollbackFrames (tempWIAS,rollbackAmount,numberOfHits);
			tempTotalFrame=0;
			for (int frame:tempFrame) {tempTotalFrame=tempTotalFrame+frame;}
		}
		int[][] returnArray = {{tempWIAS,tempTotalFrame},tempFrame};
		return returnArray;
	}

	/**this method returns frames in array for each status of rollback
	 * {rollback_wound1, rollback_wound2.....}
	 */
	public int[] getWIASRollbackFrames (int currentWIAS, int rollbackAmount,int numberOfHits){
		int[] tempFrame = new int[numberOfHits+1];
		// The per-tick advance combines the morph speed from getWereformSpeed with the clamped
		// total, in which currentWIAS also counts as item speed, as in attackFramesByWIAS.
		int tempSpeed = (int) Math.floor(0.01*getWereformSpeed(currentWIAS)
				*calculateTotalSpeed(skillSpeed-getWSMFactor(), itemSpeed+currentWIAS));
		int currentFrame=startFrame;
		tempFrame[0]=(int) Math.ceil(256.*(actionFrame-currentFrame)/tempSpeed);
		for (int i=1; i<numberOfHits-1; i++){
			currentFrame=(int)Math.floor(Math.floor(currentFrame+tempFrame[i-1]*tempSpeed/256.)*0.01*(100.-rollbackAmount));
			tempFrame[i]=(int) Math.ceil(256.*(actionFrame-currentFrame)/tempSpeed);
		}
		currentFrame=(int)Math.floor(Math.floor(currentFrame+tempFrame[numberOfHits-2]*tempSpeed/256.)*0.01*(100.-rollbackAmount));
		tempFrame[numberOfHits-1]=((int) Math.ceil(256.*(actionFrame-currentFrame)/tempSpeed));
		tempFrame[numberOfHits]=((int) Math.ceil(256.*(framesPerDirection-currentFrame)/tempSpeed))-1-tempFrame[numberOfHits-1];
		return tempFrame;
	}
	/**
	 * Demo: 14 frames, no start frame, speed 256, base rate 100 and action frame 6, then a 50
	 * percent rollback table over 10 hits, printed as converted item speed, total frames and the
	 * per-hit tooltip.
	 */
	public static void main(String[] args){
		SpeedTableData testTable= new SpeedTableData();
		testTable.setAllData(14, 0, 256, 100, 0, 0);
 		testTable.setActionFrame(6);
		testTable.getOIASTableValues();
		int noHits=10;
		String[][] testArray = testTable.getOIASRollbackTableValues(50,noHits);
		for (int i=0;i<testArray.length;i++){
			System.out.println(convertItemSpeed(Integer.parseInt(testArray[i][0]))+"   "+testArray[i][1]+" "+testTable.toolTipText[i]);
		}
	}
}
