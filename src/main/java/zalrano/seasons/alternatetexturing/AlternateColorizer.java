package zalrano.seasons.alternatetexturing;

import argo.jdom.JdomParser;
import argo.jdom.JsonNode;
import argo.saj.InvalidSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.atv;
import unnamed.bip;
import unnamed.bjo;
import unnamed.bjp;

/**
 * Holds one colour lookup page, indexed by temperature and humidity, plus optional extra JSON data
 * read from the same resource manager.
 */
public class AlternateColorizer {
	private static JdomParser parser = new JdomParser();
	private bjo location;
	private bjo jsonLocation;
	public final String name;
	private JsonNode otherData;

	private int[] colorizerBuffer;

	/**this colorizer will not use a json data file*/
	protected AlternateColorizer(String called, String locationOfPage) {
		this(called,locationOfPage,null);
	}

	/**this colorizer will use a json data file*/
	protected AlternateColorizer(String called, String locationOfPage, String locationOfJSON) {
		name = called;
		location = new bjo(locationOfPage);
		if(locationOfJSON != null)
			jsonLocation = new bjo(locationOfJSON);
		// The buffer is filled at construction, so a colorizer is usable as soon as it is built,
		// but only if the page loaded with the right length.
		refresh(atv.w().K());
	}

	/**
	 * Expects both inputs in 0..1. Humidity is scaled by temperature first, so with temperature
	 * 0.5 and humidity 1 the humidity used is 0.5, giving index (127 << 8) | 127. Values outside
	 * 0..1 give an index outside the 65536-entry buffer.
	 */
	public int getColor(double temperature, double humidity) {
		humidity *= temperature;
		// Index 0 is the warmest or wettest corner, since 1 minus the value is taken.
		final int tempIndex = (int)((1 - temperature) * 255d), humidIndex = (int)((1 - humidity) * 255d);
		// Throws if the page never loaded, because the buffer stays null.
		return colorizerBuffer[(humidIndex << 8) | tempIndex];
	}

	public JsonNode getJSON(){
		return otherData;
	}

	/**
	 *
	 * @return The Kind of issue:
	 *             0 = No Error
	 *             1 = the texturepack doesn't have the actual colorizer definition
	 *             2 = the texturepack has the colorizer definition, but it has the wrong length
	 *             4 = the texturepack has the extra info for the colorizer, but IO fails on it
	 *             8 = the texturepack has the extra info, but in invalid syntax
	 *             16 = the texturepack doesn't have the extra info
	 */
	protected int refresh(bjp resourcemanager) {
		// Problem codes are powers of two, so several can be summed and still be told apart.
		int problems = 0;
		int[] temp = null;
		try {
				temp = bip.a(resourcemanager, location);
		} catch (IOException e){
			e.printStackTrace();
		}
		if(temp != null){
			// Only a 256 by 256 page is accepted; any other size leaves the previous buffer in
			// place.
			if(temp.length == 65536) {
				colorizerBuffer = temp;
			} else {
				problems += 2;
			}
		} else {
			problems += 1;
		}

		if(jsonLocation != null){
			InputStream inputstream = null;
			try{
				inputstream = resourcemanager.a(jsonLocation).b();
			} catch(IOException e) {
				e.printStackTrace();
				problems += 16;
			}
			if(inputstream != null) {
				InputStreamReader reader = new InputStreamReader(inputstream);
				try {
					// On a parse failure the previous JSON data is kept.
					otherData = parser.parse(reader);
				} catch (IOException e) {
					problems += 4;
				} catch (InvalidSyntaxException e) {
					problems += 8;
				}
				try { reader.close(); } catch (IOException e) {}
			}
		}
		return problems;
	}

}
