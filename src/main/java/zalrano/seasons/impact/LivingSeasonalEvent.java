package zalrano.seasons.impact;

import net.minecraftforge.event.Cancelable;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.living.LivingEvent;

import unnamed.of;
import unnamed.ye;

import zalrano.seasons.api.BiomeHelper;

public class LivingSeasonalEvent extends LivingEvent {
	public final double temperatureAt, moistureAt;
	public LivingSeasonalEvent(of entity){
		super(entity);
		// Temperature and moisture are sampled once, when the event is built, at the block that
		// holds the entity, so -0.5 becomes -1.
		temperatureAt = BiomeHelper.biomeInfoReader.getFloatTemperature(entity.q, (int)Math.floor(entity.u), (int)Math.floor(entity.v), (int)Math.floor(entity.w));
		moistureAt = BiomeHelper.biomeInfoReader.getFloatMoisture(entity.q, (int)Math.floor(entity.u), (int)Math.floor(entity.v), (int)Math.floor(entity.w));
	}
	
	public static class SeasonalHotColdLimits extends Event {
		private final boolean hot;
		/**
		 * There is one entry per armor slot, and each starts at 0.
		 */
		private float[] avoids;
		public SeasonalHotColdLimits(int armorSlots, boolean hot){
			this.hot = hot;
			this.avoids = new float[armorSlots];
		}
		public boolean isHeat(){
			return this.hot;
		}
		public boolean isFrost(){
			return !this.hot;
		}
		/**
		 * This returns the live array, so writes to it change the event directly.
		 */
		public float[] _getAvoids(){
			return this.avoids;
		}
		public float getAvoid(int slot){
			return this.avoids[slot];
		}
		/**
		 * approve the avoidance value if it's higher than what's there
		 * 
		 * if a mod legitimately wants to lower the value, it can use getAvoid instead, to see what there is, and then _getAvoids to remove it
		 */
		public void offerAvoid(int slot, float value){
			// Only a larger value replaces the stored one, so on a fresh array negative offers
			// never take effect.
			if(this.avoids[slot]<value)
				this.avoids[slot] = value;
		}
		public int getArmorSlotCount(){
			return this.avoids.length;
		}
	}
	
	public static abstract class LivingSeasonalHotColdEvent extends LivingSeasonalEvent {
		private final boolean hot;
		public LivingSeasonalHotColdEvent(of entity, boolean hot){
			super(entity);
			this.hot = hot;
		}
		public boolean isHeat(){
			return this.hot;
		}
		public boolean isFrost(){
			return !this.hot;
		}
		@Cancelable
		public static class LivingSeasonalHotColdTimerEvent extends LivingSeasonalHotColdEvent {
			public final float wetness;
			private float[] avoids;
			private ye[] armors;
			public LivingSeasonalHotColdTimerEvent(of entity, boolean hot, ye[] armors, float wetness){
				super(entity, hot);
				this.wetness = wetness;
				this.armors = armors;
				// There is one more avoid slot than there are armors. The extra slot has no armor,
				// and getArmor with that index throws ArrayIndexOutOfBoundsException.
				this.avoids = new float[armors.length+1];
			}
			/**
			 * The sum includes the extra slot.
			 */
			public float getAvoidTotal(){
				float ret = 0;
				for(float each : this.avoids)
					ret+=each;
				return ret;
			}
			public float getAvoid(int slot){
				return this.avoids[slot];
			}
			public void setAvoid(int slot, float value){
				this.avoids[slot] = value;
			}
			public ye getArmor(int slot){
				return this.armors[slot];
			}
			public int armorSlotCount(){
				return this.armors.length;
			}
		}
	}
}
