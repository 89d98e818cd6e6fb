/*
 * Holds one world's season state on the client and moves it through byte payloads. getnewclient
 * writes a full payload that set reads back, and getupdateclient writes a short season-and-day
 * payload that update reads; each reader expects exactly its writer's layout. The hot and cold
 * biome name lists go through gethotcoldbiomes and sethotcoldbiomes. currentSeason, seasonDay and
 * the lengths are shared by the temperature, progress and sun-tilt methods, so a season name
 * outside the four known ones sends most of them to fallback values.
 */
package zalrano.seasons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import unnamed.ModLoader;
import unnamed.abw;
import unnamed.acq;

import zalrano.seasons.achievement.Achievements;
import zalrano.seasons.achievement.DelayedAchievementGiver;

public class ClientWorld {
	/**
	 * Joins consecutive names in the biome payload, while the type separator is a whole entry
	 * between the cold and hot names. A biome name containing either string would be split apart
	 * on reading.
	 */
	public static final String biomeNameSeparator = " Pxz";
	public static final String biomeTypeSeparator = "zxfV";
	/**
	 * Season lengths count days. The transition hour and minute set when a season day starts in
	 * getThisSeasonProgress.
	 */
	public int SummerLength = 7, AutumnLength = 7, WinterLength = 7, SpringLength = 7,

	DayTransition_hour = 6, DayTransition_minute = 30,
			transitionTime, SeasonOverlayTransitionTime = 300;

	public double SolarLatitude = 30, SolarAxle = 23.5;

	public boolean SummerRainTundra = true;
	public String currentSeason = "summer";
	public int seasonDay = 0;
	public static String[] seasons = { "spring", "summer", "autumn",
			"winter" };
	/**
	 * Returns the index of currentSeason in seasons, -1 when seasons are off, and -2 for a name
	 * that matches none.
	 */
	public int seasonNumber() {
		if (!knownSeasons || NoSeason)
			return -1;
		for (int cur = 0; cur < seasons.length; cur++)
			if (currentSeason.equals(seasons[cur]))
				return cur; // arrays are zero-first
		return -2; // season unknown
	}

	public List<String> cold_biomes = new ArrayList<String>(),
			hot_biomes = new ArrayList<String>();
	public boolean NoSeason;
	public boolean knownSeasons;

	public ClientWorld(boolean knownSeasons) {
		this.knownSeasons = knownSeasons;
		if (knownSeasons) {
			randomizeSeasonal();
		} else
			NoSeason = true;
	}

	protected void randomizeSeasonal() {
		if (NoSeason)
			return;
		Random rand = new Random();
		byte season = (byte) rand.nextInt(4);
		currentSeason = seasons[season];
		seasonDay = randomDay();
	}

	/**
	 * A length of -1, which set can load from a payload, is treated as unbounded; a seven-day
	 * season gives a day from 0 to 6.
	 */
	private int randomDay() {
		Random rand = new Random();
		int max = SeasonLength();
		if (max == -1)
			max = Integer.MAX_VALUE;
		return rand.nextInt(max);
	}

	public int SeasonLength() {
		return SeasonLength(currentSeason);
	}

	public int SeasonLength(String season) {
		if (season.equals(seasons[0]))
			return SpringLength;
		if (season.equals(seasons[1]))
			return SummerLength;
		if (season.equals(seasons[2]))
			return AutumnLength;
		if (season.equals(seasons[3]))
			return WinterLength;
		ModLoader.getLogger().warning(
				"Seasons: requestedlength: season requested was \"" + season
						+ "\"");
		return -2;
	}

	public int DaysTillSeasonChange() {
		// An unknown season (-2) is replaced by a random one before counting. With length 7 and
		// seasonDay 3, 4 days remain.
		if (SeasonLength() == -2) {
			ModLoader.getLogger().info("Seasons: A world has no season. Randomizing it's season...");
			randomizeSeasonal();
		}
		if (SeasonLength() == -1)
			return Integer.MAX_VALUE;
		return SeasonLength() - seasonDay;
	}

	/**
	 * Reads the layout getnewclient writes; the lengths arrive in summer, autumn, winter, spring
	 * order, unlike the seasons array. Returns true on a failed read and false otherwise,
	 * including for the one-byte payload that marks a seasonless world.
	 */
	public boolean set(byte[] in) { // for a new level.dat
		this.knownSeasons = true;
		if (in.length == 1) {
			NoSeason = true;
			return false;
		}
		NoSeason = false;
		DataInputStream inputStream = new DataInputStream(
				new ByteArrayInputStream(in));
		try {
			SummerLength = inputStream.readInt();
			AutumnLength = inputStream.readInt();
			WinterLength = inputStream.readInt();
			SpringLength = inputStream.readInt();
			seasonDay = inputStream.readInt();
			SummerRainTundra = inputStream.readBoolean();
			DayTransition_minute = inputStream.readByte();
			DayTransition_hour = inputStream.readByte();
			byte season = inputStream.readByte();
			// A season byte outside 0 to 3, such as the 4 getnewclient writes for an unmatched
			// name, throws here and is caught below, so set returns true.
			currentSeason = seasons[season];
			SolarLatitude = inputStream.readDouble();
			SolarAxle = inputStream.readDouble();
		} catch (IOException e) {
			e.printStackTrace();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		// Season achievements are queued only after the whole payload has been read.
		if (!Configurables.doNotAddAchievements) {
			if (this.currentSeason.equals("spring"))
				DelayedAchievementGiver.instance
						.addAchievement(Achievements.seeSpring);
			else if (this.currentSeason.equals("summer"))
				DelayedAchievementGiver.instance
						.addAchievement(Achievements.seeSummer);
			else if (this.currentSeason.equals("autumn"))
				DelayedAchievementGiver.instance
						.addAchievement(Achievements.seeAutumn);
			else if (this.currentSeason.equals("winter"))
				DelayedAchievementGiver.instance
						.addAchievement(Achievements.seeWinter);
		}
		return false;
	}

	/**
	 * Puts the cold names, one separator entry, then the hot names, joined by biomeNameSeparator
	 * and encoded in the default charset. Cold [Taiga] and hot [Desert] give "Taiga PxzzxfV
	 * PxzDesert".
	 */
	public byte[] gethotcoldbiomes() {
		ArrayList<String> entries = new ArrayList<String>();
		entries.addAll(this.cold_biomes);
		entries.add(biomeTypeSeparator);
		entries.addAll(this.hot_biomes);
		ArrayList<Byte> rets = StringstoBytes(entries);
		Byte[] reta = new Byte[rets.size()];
		reta = rets.toArray(reta);
		byte[] ret = new byte[rets.size()];
		for (int cur = 0; cur < ret.length; cur++)
			ret[cur] = reta[cur];
		return ret;
	}

	/**
	 * Clears both lists, decodes with the default charset, and splits on biomeNameSeparator as a
	 * regular expression. Names before the first separator entry go to the cold list, later ones
	 * to the hot list. The only way out is through a catch, so the result is false whenever the
	 * method returns.
	 */
	public boolean sethotcoldbiomes(byte[] in) {
		this.cold_biomes.clear();
		this.hot_biomes.clear();

		try {
			String inSrep = new String(in);
			String[] inA = inSrep.split(biomeNameSeparator);
			int phase = 0;
			for (int cur = 0;; cur++) { // ends when the index runs past the end of the array
				if (inA[cur].equals(biomeTypeSeparator))
					phase++;
				else
					addToBiomes(inA[cur], phase);
			}
		} catch (Exception e) {
			return false;
		} catch (Throwable e) {
			return false;
		}
	}

	private void addToBiomes(String name, int type) {
		if (type == 0)
			this.cold_biomes.add(name);
		else
			this.hot_biomes.add(name);
	}

	public ArrayList<Byte> StringstoBytes(ArrayList<String> in) {
		ArrayList<Byte> ret = new ArrayList<Byte>();
		Iterator<String> iter = in.iterator();
		while (iter.hasNext()) {
			ret.addAll(StringtoBytes(iter.next()));
			if (iter.hasNext())
				ret.addAll(StringtoBytes(biomeNameSeparator));
		}
		return ret;
	}

	protected ArrayList<Byte> StringtoBytes(String in) {
		ArrayList<Byte> ret = new ArrayList<Byte>();
		byte[] bin = in.getBytes();
		for (byte byn : bin)
			ret.add(byn);
		return ret;
	}

	/**
	 * Reads the six-byte layout of getupdateclient: refresh flag, season index, day. Returns true
	 * if the read fails, and a valid season may already be stored by then. The texture refresh and
	 * achievements follow only a full read.
	 */
	public boolean update(byte[] in) {
		DataInputStream inputStream = new DataInputStream(
				new ByteArrayInputStream(in));
		boolean refreshTextures;
		try {
			refreshTextures = inputStream.readBoolean();
			byte season = inputStream.readByte();
			currentSeason = seasons[season];
			seasonDay = inputStream.readInt();
		} catch (Exception e) {
			return true;
		}
		if (refreshTextures)
			PacketHandler.refreshtextures();
		if (!Configurables.doNotAddAchievements) {
			if (this.currentSeason.equals("spring"))
				DelayedAchievementGiver.instance
						.addAchievement(Achievements.seeSpring);
			else if (this.currentSeason.equals("summer"))
				DelayedAchievementGiver.instance
						.addAchievement(Achievements.seeSummer);
			else if (this.currentSeason.equals("autumn"))
				DelayedAchievementGiver.instance
						.addAchievement(Achievements.seeAutumn);
			else if (this.currentSeason.equals("winter"))
				DelayedAchievementGiver.instance
						.addAchievement(Achievements.seeWinter);
		}
		return false;
	}

	/**
	 * A seasonless world sends one zero byte, which set recognises by its length. Otherwise the
	 * payload is 40 bytes: five ints, a boolean, three bytes and two doubles. The capacity of 26
	 * is only a starting size.
	 */
	public byte[] getnewclient() {
		if (this.NoSeason)
			return new byte[1];
		ByteArrayOutputStream bos = new ByteArrayOutputStream(26);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeInt(SummerLength); // 4
			outputStream.writeInt(AutumnLength); // +4
			outputStream.writeInt(WinterLength); // +4
			outputStream.writeInt(SpringLength); // +4
			outputStream.writeInt(seasonDay); // +4
			outputStream.writeBoolean(SummerRainTundra); // +1
			outputStream.writeByte(DayTransition_minute); // +1
			outputStream.writeByte(DayTransition_hour); // +1
			// 4 stands for a name matching none of the seasons; set cannot index it and fails.
			byte season = 4;
			for (int i = 0; i < 4; i++)
				if (currentSeason.equals(seasons[i]))
					season = (byte) i;
			outputStream.writeByte(season); // +1
			outputStream.writeDouble(SolarLatitude); // +8
			outputStream.writeDouble(SolarAxle); // +8
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bos.toByteArray();
	}

	public byte[] getupdateclient(boolean refreshTextures) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream(7);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeBoolean(refreshTextures);
			byte season = 4;
			for (int i = 0; i < 4; i++)
				if (currentSeason.equals(seasons[i]))
					season = (byte) i;
			outputStream.writeByte(season);
			outputStream.writeInt(seasonDay);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return bos.toByteArray();
	}

	/**
	 * Reads four bytes big-endian, so {0, 0, 1, 2} gives 258. The top byte needs no mask because
	 * the shift by 24 pushes its sign-extension bits out.
	 */
	public static int getint(byte[] bytes, int starting) throws Exception {
		return (((int) bytes[starting]) << 24)
				| (((int) bytes[starting + 1] & 0xff) << 16)
				| (((int) bytes[starting + 2] & 0xff) << 8)
				| (int) bytes[starting + 3] & 0xff;
	}

	/**
	 * Inverse of getint: 258 becomes {0, 0, 1, 2}, most significant byte first.
	 */
	public static byte[] fromint(int value) {
		byte[] ret = new byte[4];
		ret[0] = (byte) (value >> 24);
		ret[1] = (byte) (value >> 16);
		ret[2] = (byte) (value >> 8);
		ret[3] = (byte) value;
		return ret;
	}

	/**
	 * to must hold at least position + 4 bytes.
	 */
	public static void copyintbytea(byte[] theint, byte[] to, int position) {
		to[position] = theint[0];
		to[position + 1] = theint[1];
		to[position + 2] = theint[2];
		to[position + 3] = theint[3];
	}

	/**
	 * A normal of 0.8 in winter gives 0.8 × 0.187 ≈ 0.15. The biome is not read, and onlySnowInSSP
	 * returns 0.05 itself rather than scaling.
	 */
	public float getNewTemp(acq biome, float normal) {
		if (!this.knownSeasons || this.NoSeason)
			return normal;
		if (Configurables.onlySnowInSSP)
			return +0.05f;
		if (currentSeason == null)
			currentSeason = "";
		if (currentSeason.equals("summer"))
			return normal * 1.1f;
		else if (currentSeason.equals("autumn"))
			return normal * 0.725f;
		else if (currentSeason.equals("winter"))
			return normal * 0.187f;
		else if (currentSeason.equals("spring"))
			return normal * 0.75f;
		return normal; // default/error, return "not in season" value, the normal value
	}

	/**
	 * Returns the factors getNewTemp multiplies by, and 1 where getNewTemp would return normal
	 * unchanged.
	 */
	public float getTempMultiply() {
		if (!this.knownSeasons || this.NoSeason)
			return 1;
		if (Configurables.onlySnowInSSP)
			return +0.05f;
		if (currentSeason == null)
			currentSeason = "";
		if (currentSeason.equals("summer"))
			return 1.1f;
		else if (currentSeason.equals("autumn"))
			return 0.725f;
		else if (currentSeason.equals("winter"))
			return 0.187f;
		else if (currentSeason.equals("spring"))
			return 0.75f;
		return 1; // default/error, return "not in season" value, the normal value
	}

	/**
	 * Sends the short payload in the layout that update reads.
	 */
	public void sendUpdates(abw world, boolean refreshWorld) {
		byte[] update = this.getupdateclient(refreshWorld);
		PacketHandler.sendPackettoDimension(
				"SeasonModChan3", update, world);
	}

	public void sendNewAll(abw world) {
		byte[] brandnew = this.getnewclient();
		PacketHandler.sendPackettoDimension(
				"SeasonModChan1", brandnew,
				world);
	}

	public double getSeasonalProgress(long time, float partial) {
		return getSeasonalProgress(time, partial, -1D);
	}

	/**
	 * Adds the season index to the fraction of the current season, giving a year position from 0
	 * to 4; midway through summer is 1.5. An unmatched name gives returndefault.
	 */
	public double getSeasonalProgress(long time, float partial,
			double returndefault) {
		double inseason = getThisSeasonProgress(time, partial);
		if (this.currentSeason.equals("spring"))
			return inseason;
		if (this.currentSeason.equals("summer"))
			return 1D + inseason;
		if (this.currentSeason.equals("autumn"))
			return 2D + inseason;
		if (this.currentSeason.equals("winter"))
			return 3D + inseason;
		return returndefault;
	}
	
	public double getSeasonalProgressForStarRender(long time, float partial){
		double progress = getSeasonalProgress(time, partial, 0D);
		// Eases the year position with a cosine curve and moves a third of the way toward it. For
		// example, 0.25 eases to about 0.146 and returns about 0.216, while 0.5 maps to itself.
		double eased = (1D-((Math.cos(progress*Math.PI)+1D)/2D));
		return (float)(progress + ((eased-progress)/3D));
	}

	public double getThisSeasonProgress(long time, float partial) {
		// A day is 24000 ticks, and the transition is subtracted as a fraction of a day. With 6:30
		// the day starts at 0.271, and earlier ticks give negative progress.
		double dayprogress = (((time % 24000L) + partial) / 24000F);
		dayprogress -= ((DayTransition_minute / 60D) + DayTransition_hour)
				/ 24D;

		int length = this.SeasonLength();
		if (length == -1)
			length = Integer.MAX_VALUE;
		// seasonDay counts from 1 here. Day 3 of a 7-day season at tick 12000 gives (2 + 0.229) /
		// 7 ≈ 0.318.
		return ((this.seasonDay - 1) + dayprogress) / (double) length;
	}

	public double calculateSolarInclineRadians(long time, float partial) {
		if (!this.knownSeasons || this.NoSeason)
			return 0;
		// Divided by 4 so one full year is one sine period. SolarAxle is in degrees (23.5 by
		// default), so it is converted to radians.
		double progress = getSeasonalProgress(time, partial) / 4D;
		// Midway through summer, progress is 0.375 and the tilt is 23.5° × sin(0.75π) ≈ 16.6°. An
		// unmatched season gives a progress of -1, which produces the full negative tilt.
		return Math.toRadians(SolarAxle) * Math.sin((progress * Math.PI) * 2D);
	}

	public double calculateSolarInclineDegrees(long time, float partial) {
		double Rads = calculateSolarInclineRadians(time, partial);
		return (Rads / Math.PI) * 180D;
	}

	/**
	 * Ignores time and partial and returns the latitude negated, -30 by default.
	 */
	public double getLat(long time, float partial) {
		return -SolarLatitude;
	}
}
