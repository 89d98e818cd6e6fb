package unnamed;

import zalrano.seasons.InstallationManager;
import zalrano.seasons.SeasonsMod;

/**
 * BiomeGenBase as the Seasons Mod edits it: the plain temperature stays available as
 * getFloatTemperatureDefault, and getFloatTemperature(world) gives that world's seasonal value.
 */
public class acq
{
    public static final acq[] a = new acq[256];
    public static final acq ocean = new acq(0, "Ocean", 0.5F, 0.5F);
    public static final acq plains = new acq(1, "Plains", 0.8F, 0.4F);
    public static final acq desert = new acq(2, "Desert", 2.0F, 0.0F);
    public static final acq forest = new acq(4, "Forest", 0.7F, 0.8F);
    public static final acq taiga = new acq(5, "Taiga", 0.05F, 0.8F);
    public static final acq icePlains = new acq(12, "Ice Plains", 0.0F, 0.5F);
    public static final acq jungle = new acq(21, "Jungle", 1.2F, 0.9F);

    /** The biome's name. */
    public String y;
    public acu I = new acu();
    private final float temperature;
    private final float rainfall;

    public acq(int id, String name, float temperature, float rainfall)
    {
        // An id outside 0 to 255 throws ArrayIndexOutOfBoundsException, and a repeated id replaces
        // the earlier biome in a.
        a[id] = this;
        this.y = name;
        this.temperature = temperature;
        this.rainfall = rainfall;
    }

    /**
     * The rainfall. The first call throws once, which InstallationManager takes as proof that this
     * edit is installed.
     */
    public float i()
    {
        if (InstallationManager.throwException())
        {
            throw new RuntimeException("Seasons: edited biome present");
        }
        return this.rainfall;
    }

    /** The temperature. */
    public float j()
    {
        return this.temperature;
    }

    public float getFloatTemperatureDefault()
    {
        return this.temperature;
    }

    /** The world's seasonal temperature: the client's season on a client world, else the server's. */
    public float getFloatTemperature(abw world)
    {
        if (world.I)
        {
            return SeasonsMod.clientworld.getNewTemp(this, this.temperature);
        }
        return SeasonsMod.proxy.worldData.getSettings(world).getNewTemp(this, this.temperature);
    }

    /** The grass colour. */
    public int k()
    {
        // Temperature is capped at 1.0 before the lookup, so desert at 2.0 and jungle at 1.2 both
        // use 1.0 here.
        return abv.a(Math.min(this.temperature, 1.0F), this.rainfall);
    }

    /** The foliage colour. */
    public int l()
    {
        // This uses the same cap as the grass color: 0.8 passes through, while 2.0 becomes 1.0.
        return abs.getColor(Math.min(this.temperature, 1.0F), this.rainfall);
    }

    public int getBiomeFoliageColor_Jungle()
    {
        // Uses a temperature and rainfall of 1.0, no matter which biome calls it.
        return abs.getColor(1.0D, 1.0D);
    }
}
