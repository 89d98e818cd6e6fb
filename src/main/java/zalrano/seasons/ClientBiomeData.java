/*
 * Keeps one biome's temperature and rainfall for each season, in slots 0 to 3 for spring, summer,
 * autumn and winter. loadNBT or setClientData fills the arrays; saveNBT writes them back, and
 * getClientData writes them as eight floats. Both arrays stay null until one of the loaders has
 * run. getNewTemp and getNewMoisture pick a slot by the season name held in the given ClientWorld.
 */
package zalrano.seasons;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.acq;
import unnamed.by;

public class ClientBiomeData {

	private float[] temperatures;
	private float[] rainfalls;

	ClientBiomeData(acq biome) {}

	void loadNBT(by nbt) {
		by cur = nbt.l("temperature");
		// A fresh array replaces any earlier values, and the keys are read in the slot order that
		// saveNBT writes.
		temperatures = new float[4];
		temperatures[0] = cur.g("Spring");
		temperatures[1] = cur.g("Summer");
		temperatures[2] = cur.g("Autumn");
		temperatures[3] = cur.g("Winter");
		cur = nbt.l("rainfall");
		rainfalls = new float[4];
		rainfalls[0] = cur.g("Spring");
		rainfalls[1] = cur.g("Summer");
		rainfalls[2] = cur.g("Autumn");
		rainfalls[3] = cur.g("Winter");
	}

	by saveNBT() {
		by cur, big = new by();
		big.a("temperature", cur = new by());
		cur.a("Spring", temperatures[0]);
		cur.a("Summer", temperatures[1]);
		cur.a("Autumn", temperatures[2]);
		cur.a("Winter", temperatures[3]);
		big.a("rainfall", cur = new by());
		cur.a("Spring", rainfalls[0]);
		cur.a("Summer", rainfalls[1]);
		cur.a("Autumn", rainfalls[2]);
		cur.a("Winter", rainfalls[3]);
		return big;
	}

	/**
	 * Emits 32 bytes: four temperatures, then four rainfalls, the exact order setClientData reads
	 * back.
	 */
	byte[] getClientData() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeFloat(temperatures[0]);
			outputStream.writeFloat(temperatures[1]);
			outputStream.writeFloat(temperatures[2]);
			outputStream.writeFloat(temperatures[3]);

			outputStream.writeFloat(rainfalls[0]);
			outputStream.writeFloat(rainfalls[1]);
			outputStream.writeFloat(rainfalls[2]);
			outputStream.writeFloat(rainfalls[3]);

			outputStream.flush();
		} catch (IOException e) {
			// A failed write yields null rather than a partial array.
			return null;
		}

		return bos.toByteArray();
	}

	boolean setClientData(DataInputStream inputStream) {
		// New arrays are made before reading, so on a short stream the unread slots stay 0 and the
		// method returns false.
		temperatures = new float[4];
		rainfalls = new float[4];
		try {
			temperatures[0] = inputStream.readFloat();
			temperatures[1] = inputStream.readFloat();
			temperatures[2] = inputStream.readFloat();
			temperatures[3] = inputStream.readFloat();

			rainfalls[0] = inputStream.readFloat();
			rainfalls[1] = inputStream.readFloat();
			rainfalls[2] = inputStream.readFloat();
			rainfalls[3] = inputStream.readFloat();
		} catch (IOException e) {
			return false;
		}

		return true;
	}

	/**
	 * Returns this biome's temperature for the current season.
	 */
	public float getNewTemp(float normal, ClientWorld wdat) {
		// Unknown seasons take priority over the onlySnowInSSP setting, which otherwise forces a
		// fixed temperature for every season.
		if (!wdat.knownSeasons)
			return normal;
		if (Configurables.onlySnowInSSP)
			return +0.01f;
		// A null season becomes an empty string, which matches no name and falls through to
		// normal. Names are compared case-sensitively in lowercase, so "Spring" also yields
		// normal.
		if (wdat.currentSeason == null)
			wdat.currentSeason = "";
		else if (wdat.currentSeason.equals("spring"))
			return temperatures[0];
		else if (wdat.currentSeason.equals("summer"))
			return temperatures[1];
		else if (wdat.currentSeason.equals("autumn"))
			return temperatures[2];
		else if (wdat.currentSeason.equals("winter"))
			return temperatures[3];
		return normal; // default/error, return "not in season" value, the normal value
	}

	/**
	 * Returns this biome's rainfall for the current season.
	 */
	public float getNewMoisture(acq biome, float normal, ClientWorld wdat) {
		// Same selection as getNewTemp, without the onlySnowInSSP override; the biome argument is
		// not read.
		if (!wdat.knownSeasons)
			return normal;
		if (wdat.currentSeason == null)
			wdat.currentSeason = "";
		else if (wdat.currentSeason.equals("spring"))
			return rainfalls[0];
		else if (wdat.currentSeason.equals("summer"))
			return rainfalls[1];
		else if (wdat.currentSeason.equals("autumn"))
			return rainfalls[2];
		else if (wdat.currentSeason.equals("winter"))
			return rainfalls[3];
		return normal; // default/error, return "not in season" value, the normal value
	}

}
