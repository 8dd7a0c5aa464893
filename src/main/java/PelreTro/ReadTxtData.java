package PelreTro;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.zip.DataFormatException;

/**
 * Most parsed data is static and shared. Each constructor call reloads it, while
 * classWeaponAndSpeed belongs to the instance and is filled by getCharacterData.
 */
public class ReadTxtData {
	
	/*
	 * The purpose of this class is to read the txt file animData into memory through a BufferReader.
	 *  mainRollback() calls readTokens() and getCharacterData("PA") to verify that
	 *  they work correctly. It prints the data read as well as mistakes, if any, made by the user.
	 */
	
	
	
	// the names of the data files
	final static String tokenFile = "token.txt";
	/**
	 * File names are relative, so the files are looked up in the process working directory.
	 */
	final static String animDataFile = "animData.txt";
	final static String startFrameFile = "startFrame.txt";
	final static String sequenceFile = "sequence.txt";
	final static String wereformFile = "morph.txt";
	
	// all character class tokens
	final static String[] allCharacterClassTokens = {"AM", "AI", "BA", "DZ", "NE", "PA", "SO"};
	static String[] morphTokens;
	/**
	 * readWereform allocates only the first dimension, one slot per morph token; the inner arrays
	 * stay null.
	 */
	static ArrayList<String>[][][] wereformData;

	
	// Note: the list of weaponName and weaponType has to match
	// e.g., weaponName[i] corresponds to weaponType[i]
	final static String[] allWeaponNames = {
		"1H swing",
		"1H thrust",
		"2H sword",
		"Spear",
		"Bow",
		"Crossbow",
		"Fist",
		"Staff and other 2H weapon",
		"Claw",
		"Dual claws",
		"Dual wield, left thrust right slash",
		"Dual wield, left thrust right thrust",
		"Dual wield, left slash right slash",
		"Dual wield, left slash right thrust"
		};
	
	// Dual wielding weapon token
	final static String[] dwWeaponTokens = {
			"HT2",
			"1JS",
			"1JT",
			"1SS",
			"1ST"
			};
	
	// all possible weapon tokens
	// notice the mapping between the order of allWeaponTokens and the order of allWeaponNames
	// weaponToken[i] corresponds to weaponName[i]
	final static String[] allWeaponTokens = {
				"1HS",
				"1HT",
				"2HS",
				"2HT",
				"BOW",
				"XBW",
				"HTH",
				"STF",
				"HT1",
				"HT2",
				"1JS",
				"1JT",
				"1SS",
				"1ST"
				};
	
	// available weapon tokens in startFrame.txt
	final static String[] startFrameWeaponTokens = {
		"1HS",
		"1HT",
		"2HS",
		"2HT",
		"BOW",
		"XBW",
		"HTH",
		"STF"
		};
	
	
	// order of animData.txt file
	final static String[] allAnimationTokens = {
				"A1",
				"A2",
				"BL",
				"GH",
				"SC",
				"TH",
				"S1",
				"S2",
				"S3",
				"S4",
				"KK",
				"NU"
			};
	
	// Animation token that will have an action frame==1
	final static HashSet attackAnimationTokens = new HashSet<String>(Arrays.asList(new String[] {"A1", "A2", "KK"}));
			
	// Possible animation token that will have an action frame==1
	final static HashSet possibleAttackAnimationTokens = new HashSet<String>(Arrays.asList(new String[] {""}));
	
	// number of classes available in token.txt
	static int numberOfClass;
	
	
	//sequence parameters. sequence[i][j]:
	//sequence[i][0]: class name
	//sequence[i][1]: skill name
	//sequence[i][2]: Attack or Cast
	//sequence[i][3]: anim frames (attack cast frames or precast frames)
	//sequence[i][4]: cav frames (cast follow through, if not cast skill)
	static String[][] sequenceParameters;
	
	
	// all available class names            
	static String[] classNames;
	
	//all available class tokens in this version
	static String[] classTokens;
	
	//starting frames
	static String[] startFrames;                
	
	//classWeaponAndSpeed[i][j] where i is the index of the animation type in allAnimationTokens
	//and j selects the list of stored values (see getCharacterData)
	ArrayList<String>[][] classWeaponAndSpeed;
	
	// arrays storing data read from startFrame.txt
	// note that weapon name here is not the full name, but rather the weapon suffix
	static String[] inputStartFrameClass = new String[allCharacterClassTokens.length];
	/**
	 * Row k holds the (k+1)th data line of startFrame.txt, in file order.
	 */
	static String[] inputStartFrameWeapon = new String[startFrameWeaponTokens.length];
	static String[][] inputStartFrameArray = new String[startFrameWeaponTokens.length][allCharacterClassTokens.length];
	
	
	/**
	 * readTokens must run first because the sequence and morph checks look up classNames and
	 * classTokens.
	 */
	public ReadTxtData() throws IOException, DataFormatException {
		// initialize the data keeper
		readTokens();
		readSequence();
		readWereform();
		readStartFrames();
	}
	
	/**
	 * These are four parallel lists per animation token. Each accepted animData line appends
	 * exactly one entry to each, so index j matches across them.
	 */
	private void initializeArrayLists() {
		classWeaponAndSpeed = new ArrayList[allAnimationTokens.length][4];
		for (int i=0; i<allAnimationTokens.length; i++) {
			classWeaponAndSpeed[i][0] = new ArrayList<String>();
			classWeaponAndSpeed[i][1] = new ArrayList<String>();
			classWeaponAndSpeed[i][2] = new ArrayList<String>();
			classWeaponAndSpeed[i][3] = new ArrayList<String>();
		}
	}
	
	/**
	 * This relies on allWeaponTokens and allWeaponNames being position-aligned. An unknown token
	 * gives index -1 and the array access throws.
	 */
	public static String[] weaponTokensToNames(ArrayList<String> tokens) {
		String[] out = new String[tokens.size()];
		
		for (int i=0; i<tokens.size(); i++) {
			int position = Arrays.asList(allWeaponTokens).indexOf(tokens.get(i));
			out[i] = allWeaponNames[position];
		}
		return out;
	}
	
	public static String[] weaponNamesToTokens(ArrayList<String> names) {
		String[] out = new String[names.size()];
		
		for (int i=0; i<names.size(); i++) {
			int position = Arrays.asList(allWeaponNames).indexOf(names.get(i));
			out[i] = allWeaponTokens[position];
		}
		return out;
	}
	
	/**
	 * This needs readTokens to have filled classTokens and classNames, where classTokens[i] pairs
	 * with classNames[i].
	 */
	public static String[] classTokensToNames(ArrayList<String> tokens) {
		String[] out = new String[tokens.size()];
		
		for (int i=0; i<tokens.size(); i++) {
			int position = Arrays.asList(classTokens).indexOf(tokens.get(i));
			out[i] = classNames[position];
		}
		return out;
	}
	
	public static String[] classNamesToTokens(ArrayList<String> names) {
		String[] out = new String[names.size()];
		
		for (int i=0; i<names.size(); i++) {
			int position = Arrays.asList(classNames).indexOf(names.get(i));
			out[i] = classTokens[position];
		}
		return out;
	}
	
	/**
	 * On non-integer text this prints the message and ends the process with status 1. The return
	 * only satisfies the compiler.
	 */
	public static int stringToInt(String st) {
		try {
			return Integer.parseInt(st);
		} catch (NumberFormatException e) {
			System.out.println(e.getMessage());  //Useful information
			System.exit(1);
			return 0;
		}
	}
	
	
	// readTokens() will read available characters from token.txt, 
	// and store in class names and tokens. A line with a wrong format
	// makes it throw a DataFormatException.
	@SuppressWarnings("unchecked")
	public static void readTokens() throws IOException, DataFormatException{
		
		// tempList[0] collects the first column (names) and tempList[1] the second (tokens).
		ArrayList<String>[] tempList = new ArrayList[2];
		tempList[0] = new ArrayList<String>();
		tempList[1] = new ArrayList<String>();
		
    	Scanner s = null;
    
    	try {
    		s = new Scanner(new BufferedReader(new FileReader(tokenFile)));
    		String newLine;
    		
    		while (s.hasNextLine()) {
    			newLine = s.nextLine();
    			// Blank lines are skipped anywhere in the file; a file with no other lines gives
    			// zero classes.
    			if (newLine.equals("")) {
    				continue;
    			} else {
    				// process the input file as regular delimited by tab.
    				String[] items = newLine.split("\t");
    				
    				if (!verifyTokenLineFormat(items)) {
    					throw new DataFormatException("wrong format in " + tokenFile + "!");
    				} else {
    					tempList[0].add(items[0]);
    					tempList[1].add(items[1]);
    				}
    			}
    		}
    		
    		// initialize class info
    		numberOfClass = tempList[1].size();
    		// Every accepted line adds to both columns, so both lists have the same size.
    		classTokens = new String[numberOfClass];
    		classNames = new String[numberOfClass];
    		
    		// store data into predetermined space
    		for (int i=0; i<numberOfClass; i++) {
    			classTokens[i] = tempList[1].get(i);
    			classNames[i] = tempList[0].get(i);
    		}
    	}
    	catch(IOException e) {
    		// Any read failure, including a missing file, gets this message. DataFormatException
    		// is not an IOException and passes through unchanged.
    		throw new IOException("cannot open " + tokenFile + "!");
    	} finally {
    		if (s != null) {
    			s.close();
    		}  
    	}   	
	}
	
	
	// readSequence() will read the sequence.txt into memory.
	// It will check format accordingly. If the format is wrong
	// an error will be thrown to prompt user to fix.
	// If the format is correct but no way to confirm will be 
	// processed anyway. Run-time error will likely to happen.
	@SuppressWarnings("unchecked")
	public static void readSequence() throws IOException, DataFormatException {
    	// The five columns map one-to-one onto sequenceParameters[i][0..4].
    	ArrayList<String>[] tempList = new ArrayList[5];
		
    	for (int i=0; i<tempList.length; i++) {
    		tempList[i] = new ArrayList<String>();
    		}
		
    	Scanner s = null;
    
    	try {
    		s = new Scanner(new BufferedReader(new FileReader(sequenceFile)));
    		String newLine;
    		
    		// The first line is a header and is never validated.
    		if (s.hasNextLine()) {newLine = s.nextLine();} // skip first line; an empty file has no entries
    		while (s.hasNextLine()) {
    			newLine = s.nextLine();
    			if (newLine.equals("")) {
    				continue;
    			} else {
    				// process the input file as regular delimited by tab.
    				String[] items = newLine.split("\t");
    				
    				// The first column must be a full class name from token.txt (classNames), not
    				// a two-letter token.
    				if (!verifySequenceNameFormat(items[0])) {
    					throw new DataFormatException("unknown class name in " + sequenceFile + "!");
    				} else if (!verifySequenceLineFormat(items)) {
    					throw new DataFormatException("wrong format in " + sequenceFile + "!");
    				} else {
    					for (int i=0; i<5; i++) {
    						tempList[i].add(items[i]);
    					}
    				}
    			}
    		}
    		
    		// initialize sequence parameters
    		int numberOfEntries = tempList[0].size();
    		sequenceParameters = new String[numberOfEntries][5];
    		
    		// store data into predetermined space
    		for (int i=0; i<numberOfEntries; i++) {
    			for (int j=0; j<5; j++) {
    				sequenceParameters[i][j] = tempList[j].get(i);
    			}
    		}
    	}
    	catch(IOException e) {

    		// A missing sequence.txt yields zero entries instead of an error. Format errors still
    		// propagate.
    		sequenceParameters = new String[0][5];

    		return; // no sequence.txt is simply skipped.
    	} finally {
    		if (s != null) {
    			s.close();
    		}  
    	}   	
	}
	
	/**
	 * This requires readTokens to have filled classNames.
	 */
	private static boolean verifySequenceNameFormat(String in) {
		if (!Arrays.asList(classNames).contains(in)) {
			// wrong name of class
			return false;
		}
		return true;
	}
	
	private static boolean verifySequenceLineFormat(String[] in) {
		// A valid line has exactly 5 columns. The skill name starts with a word character,
		// followed by word characters, parentheses or spaces. The third column is exactly "Attack"
		// or "Cast", case-sensitive.
		if (in.length != 5 || !in[1].matches("^\\w[\\w() ]*") || !(in[2].equals("Attack") || in[2].equals("Cast"))) {
			return false;
		}
		for (int i=3; i<5; i++) {
			// Only unsigned digit strings pass, so signs or blanks reject the line.
			if (!in[i].matches("[0-9]+")) {
				return false;
			}
		}
		
		return true;
	}

	
	
	private static boolean verifyTokenLineFormat(String[] in) {
		// A valid line is a name starting with a word character, a tab, then exactly two
		// non-whitespace characters.
		if ( !(in.length == 2 && in[0].matches("^\\w[\\w ]*") && in[1].matches("\\S{2}"))) {
			return false;
		} else {
			return true;
		}
	}
	
	// readWereform() will read the morph.txt into memory.
	// It will check format accordingly. If the format is wrong
	// an error will be thrown to prompt user to fix.
	// If the format is correct but no way to confirm, or the morph.txt
	// is missing, it will be processed but run-time error will likely to
	// happen.
	@SuppressWarnings("unchecked")
	private void readWereform() throws IOException, DataFormatException {
		// After the header, each non-blank line is one token that must already appear in
		// classTokens.
		ArrayList<String> tempList = new ArrayList<String>();
		Scanner s = null;
		
    	try {
    		s = new Scanner(new BufferedReader(new FileReader(wereformFile)));
    		String newLine;
    		if (s.hasNextLine()) {newLine = s.nextLine();}  // skip the first line; an empty file has no entries
    		while (s.hasNextLine()) {
    			newLine = s.nextLine();
    			if (newLine.equals("")) {
    				continue;
    			} else {
    				
    				if (!verifyMorphFormat(newLine)) {
    					throw new DataFormatException("unknown class token " + newLine + " in " + wereformFile + "!");
    				} else {
    					tempList.add(newLine);
    				}    
    			}
    		}
    		
    		// initialize class info
    		morphTokens = tempList.toArray(new String[0]);
    		wereformData = new ArrayList[morphTokens.length][][];
    		
    	}
    	catch(IOException e) {
    		// A missing morph.txt leaves no morph tokens and an empty wereformData.
    		morphTokens = new String[0];
    		wereformData = new ArrayList[morphTokens.length][][]; 
    		return; // no morph.txt is simply skipped.
    	} finally {
    		if (s != null) {
    			s.close();
    		}
    	}   	
	}
	
	private static boolean verifyMorphFormat(String in) {
		if (!Arrays.asList(classTokens).contains(in)) {
			return false;
		}
		return true;
	}
	
    /**
     * The first cell of a line packs three tokens. For example, "PAA11HS" is class "PA", animation
     * "A1" and weapon "1HS"; 146 numeric cells follow.
     */
    public void getCharacterData(String characterToken) throws IOException, DataFormatException {
    	// read data from animData.txt in to memory and store the valid information
    	// in classWeaponAndSpeed[i][0][j]: weapon type
    	//                       [  1  ][j]: second column of the animData.txt line
    	//                       [  2  ][j]: third column of the animData.txt line
    	//                       [  3  ][j]: action frame for A1/A2/KK
    	// This method will check token, correctness of weapon&aniamtion type, 
    	// and action frames.
    	
    	Scanner s = null;
    	// Re-creating the lists discards data from any earlier call, so each call holds only one
    	// class.
    	initializeArrayLists(); //initialize empty space for classWeaponAndSpeed
    	
    	try {
    		s = new Scanner(new BufferedReader(new FileReader(animDataFile)));
    		
    		// find which line to read from
    		while (s.hasNextLine()) {
    			String newLine = s.nextLine();
    			if (!newLine.equals("") && newLine.substring(0, 2).equals(characterToken)) {
    				
    				// found one line starting with the classToken
        			String tempAnimationToken = newLine.substring(2, 4);
    				
        			// check if animation token is correct or not
        			int tempAnimationIndex = Arrays.asList(allAnimationTokens).indexOf(tempAnimationToken);
    				// Lines with an unknown animation token are skipped silently rather than
    				// rejected.
    				if (tempAnimationIndex == -1) {
    					continue;
    				}
    				
    				// now check the correctness of line format
    				String[] items = newLine.split("\t");
    				
    				// Format is checked only for lines of the requested class with a known
    				// animation token.
    				if (!verifyAnimDataLineFormat(items)) {
    					throw new DataFormatException("wrong format in " + animDataFile + "!");
    				}
    				
    				String tempWeaponToken = items[0].substring(4, 7);
    				
    				// check if weapon token is correct or not
    				if (Arrays.asList(allWeaponTokens).indexOf(tempWeaponToken) == -1 ) {
    					throw new DataFormatException("unknown weapon type for " + classNames[Arrays.asList(classTokens).indexOf(characterToken)] + "in " + animDataFile + "!"); 
    				}
    				
    				// check if duplicate weapon token exists or not
    				if (classWeaponAndSpeed[tempAnimationIndex][0].contains(tempWeaponToken)) {
    					throw new DataFormatException("duplicate weapon type for " + classNames[Arrays.asList(classTokens).indexOf(characterToken)] + tempAnimationToken + "animation" + "in " + animDataFile + "!"); 
    				}
    				    				
    				// now store all information to storage space: 

    				// action frame
    				if (attackAnimationTokens.contains(tempAnimationToken)) {
    					
    					// The sublist starts at items[3], so index 0 means items[3]. The larger of
    					// the first "1" and first "2" positions is kept. For example, "1" first at
    					// 10 and "2" first at 12 gives 12; neither present gives -1.
    					int actionFrame = Math.max(Arrays.asList(items).subList(3, 147).indexOf("1"), Arrays.asList(items).subList(3, 147).indexOf("2"));
    					if (actionFrame == -1) {
    						throw new DataFormatException("cannot find action frame=1 for " + classNames[Arrays.asList(classTokens).indexOf(characterToken)] + " " + tempAnimationToken + tempWeaponToken + " animation " + "in " + animDataFile + "!");
    					}
    					classWeaponAndSpeed[tempAnimationIndex][3].add(Integer.toString(actionFrame));
    				} else if (possibleAttackAnimationTokens.contains(tempAnimationToken)) {
    					int actionFrame = Math.max(Arrays.asList(items).subList(3, 147).indexOf("1"), Arrays.asList(items).subList(3, 147).indexOf("2"));
    					classWeaponAndSpeed[tempAnimationIndex][3].add(Integer.toString(actionFrame));
    				} else {
    					// Non-attack animations store "0" so the fourth list stays aligned with
    					// the others.
    					classWeaponAndSpeed[tempAnimationIndex][3].add("0");
    				}
    				// weapon type
    				classWeaponAndSpeed[tempAnimationIndex][0].add(tempWeaponToken);
    				
    				// second column
    				classWeaponAndSpeed[tempAnimationIndex][1].add(items[1]);
    				
    				// third column
    				classWeaponAndSpeed[tempAnimationIndex][2].add(items[2]);
   				
    				
    			}    			
    		}
    		
    		// Indices 0 and 3 of allAnimationTokens are A1 and GH; both need at least one weapon.
    		if (classWeaponAndSpeed[0][0].size()==0 || classWeaponAndSpeed[3][0].size()==0) {
    			throw new DataFormatException("cannot find available weapon type for " + classNames[Arrays.asList(classTokens).indexOf(characterToken)] + " A1 or GH animation" + "in " + animDataFile + "!");
    		}
    		
    		// make sure A1 and GH have the same weapon type
    		HashSet a1TempSet = new HashSet<String>(classWeaponAndSpeed[0][0]);
    		HashSet ghTempSet = new HashSet<String>(classWeaponAndSpeed[3][0]);
    		// Comparing as sets means the order of lines in the file does not matter.
    		if (!a1TempSet.equals(ghTempSet)) {
    			throw new DataFormatException("found differnet weapon types for " + classNames[Arrays.asList(classTokens).indexOf(characterToken)] + " (" + characterToken + ")" + " A1 and GH animation" + "in " + animDataFile + "!");
    		}
    		
    	}
    	catch(IOException e) {
    		throw new IOException("cannot open " + animDataFile + "!");
    	} finally {
    		if (s != null) {
    			s.close();
    		}
       
    	}
	}
    
    /**
     * A valid line has 147 cells. The first is exactly 7 characters with no whitespace and no
     * lowercase a-z; the other 146 must be digit strings.
     */
    private boolean verifyAnimDataLineFormat(String[] in) {
    	
    	//This function checks if the input line satisfies the animData.txt format requirement
    	// including making sure the line has 147 entries (one string for animation info and 146
    	// integers). Return false if format is wrong, else return true.
    	   	
    	// check line entry number and animation line format
    	if ( !(in.length == 147 && in[0].matches("[\\S&&[^a-z]]{7}")) ) {
    		return false; //wrong entry number
    	}
    	
    	// check speed could be int
    	for (int i=1; i<147; i++) {
    		if (!in[i].matches("[0-9]+")) {
    			return false;
    		}
    	}
    	
    	return true;
    	}
    
    
    /**
     * The result is indexed [weapon][class]. A weapon absent from startFrame.txt, such as the
     * dual-wield tokens, returns 0.
     */
    public static int classWeaponToStartFrame(String classToken, String weaponToken) { 
    	int index1 = Arrays.asList(inputStartFrameClass).indexOf(classToken);
    	int index2 = Arrays.asList(inputStartFrameWeapon).indexOf(weaponToken);
    	if (index2 == -1) {
    		return 0;
    	}
    	
    	try {
    		// Values were already checked as ints while reading. A failure here still ends the
    		// process with status 1.
    		return Integer.parseInt(inputStartFrameArray[index2][index1]);
    	} catch (NumberFormatException e) {
    		System.out.println(e.getMessage());  //Useful information
    		System.exit(1);
    		return 0;
    	}
    }
    
    // Read startFrame.txt and store all parameters in inputStartFrameArray;
    public static void readStartFrames() throws IOException, DataFormatException {
    	
    	Scanner s = null;
    	// The first non-blank line is the class header; every later one is a weapon row.
    	boolean namesLine = true;
    	int lineNumber = 0;
    	
    	try {
    		s = new Scanner(new BufferedReader(new FileReader(startFrameFile)));
    		
    		while (s.hasNextLine()) {
    			String newLine = s.nextLine();
    			if (newLine.equals("")) {
    				continue;
    			}
    			
				// Only non-blank lines are counted, so the first data line is number 2 and fills
				// row 0.
				lineNumber++;

    			String[] items = newLine.split("\t");
    			if (!verifyStartFrameLineFormat(items, namesLine, lineNumber)) {
					throw new DataFormatException("wrong format in " + startFrameFile + "!");    				
    			}
    			
    			namesLine = false;
    		}
    	}
    	catch(IOException e) {
    		throw new IOException("cannot open " + startFrameFile + "!");
    	} finally {
    		if (s != null) {
    			s.close();
    		}
    	}
    	

    	
    }
    
    /**
     * The header's first cell must be empty, so the line starts with a tab. Its remaining cells
     * must form the same set as allCharacterClassTokens, in any order.
     */
    private static boolean verifyStartFrameLineFormat(String[] items, boolean namesLine, int lineNumber) {
		if (namesLine) {
			// verify the format of first line
			if ( !(items[0].equals("") && items.length >= allCharacterClassTokens.length+1) ) {
				return false;
			}
			
			// The header's column order sets the class index used by classWeaponToStartFrame.
			List<String> tempList = Arrays.asList(items).subList(1, items.length);
			HashSet set1 = new HashSet<String>(tempList);
			HashSet set2 = new HashSet<String>(Arrays.asList(allCharacterClassTokens));
			if(!set1.equals(set2)) {
				// Both sets are printed so a mismatch can be diagnosed from the console.
				System.out.println(set1);
				System.out.println(set2);
				return false;
			}
			
			// copy the class list to inputStartFrameClass, which is a static String array[]
			inputStartFrameClass = tempList.toArray(new String[0]);
    		return true;
		} else {
			// A data row needs exactly the weapon token plus seven values, one per class.
			if (items.length != allCharacterClassTokens.length+1) {
				return false;
			}
			
			if (!Arrays.asList(startFrameWeaponTokens).contains(items[0])) {
				return false;
			}
			
			// check start frame numbers
			for (int i=1; i<allCharacterClassTokens.length+1; i++) {
				// Unlike the other files, signed values such as "-3" pass here.
				try {
					Integer.parseInt(items[i]);
				} catch (NumberFormatException e) {
					return false;
				}
			}
			
			// lineNumber counts the header as 1, so the first data row goes to index 0.
			inputStartFrameWeapon[lineNumber-2] = items[0];
			inputStartFrameArray[lineNumber-2] = Arrays.asList(items).subList(1, items.length).toArray(new String[0]);

			return true;
		}    	
    }
    

   
    
	/**
	 * This is a manual check. It loads class "PA" and prints animation indices 0..5, which are A1
	 * through TH.
	 */
	public static void mainRollback(String[] args) throws IOException, DataFormatException{
		ReadTxtData test = new ReadTxtData();
		readTokens();
	 
		//testing!
		int i, j, k;
		for (j=0;j<1;j++) {

			test.getCharacterData("PA");
			for (i=0;i<6;i++) {
				
				if (test.classWeaponAndSpeed[i][0].size()>0) {

					System.out.println("available animation type: " + allAnimationTokens[i]);

					String[] st1 = test.classWeaponAndSpeed[i][0].toArray(new String[0]);
					String[] t1 = test.classWeaponAndSpeed[i][1].toArray(new String[0]);
					String[] s1 = test.classWeaponAndSpeed[i][2].toArray(new String[0]);
					String[] ss1 = test.classWeaponAndSpeed[i][3].toArray(new String[0]);
					
					for (k=0;k<st1.length;k++){
						if (ss1.length > 0) {
							System.out.println(st1[k] + "   " +  t1[k] + "   " +  s1[k] + "   " +  ss1[k]);
						} else
						{
							System.out.println(st1[k] + "   " +  t1[k] + "   " +  s1[k] + "   " +  "-");
						}
					}
				}
			}  
		}
		
		  
		
	}
	
}
