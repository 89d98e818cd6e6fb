/*
 * Item for the season watch (type 0) and the thermometer (any other type). When it is used, the
 * server-side handler reads the world's season settings and sends the user a packet on
 * "SeasonModChan5" whose first byte tags the reply; displayitemclick decodes it on the client and
 * shows translated text. Tag 0 marks a world without seasons, 1 and 3 mark world.t.g being set, 2
 * carries season, day and days left, and 4 carries temperature.
 */
package zalrano.seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.abw;
import unnamed.acv;
import unnamed.atv;
import unnamed.bik;
import unnamed.bil;
import unnamed.ms;
import unnamed.mt;
import unnamed.uf;
import unnamed.ww;
import unnamed.yc;
import unnamed.ye;

import zalrano.seasons.client.TextureSeasonsWatch;

public class ItemsSeason extends yc {

	bil iconIndex;
	String iconImage;
	int type;

	public ItemsSeason(int id, int type, String iconImage) {
		super(id);
		this.type = type;
		this.iconImage = iconImage;
		this.d(64);
		this.a(ww.i);
		this.d(iconImage);
	}
	
    /**
     * The season watch gets its own texture object, registered straight into the map under its
     * image name; other items register their image normally.
     */
    @SideOnly(Side.CLIENT)
    public void a (mt iconRegister){
    	if(this.equals(SeasonsMod.SeasonWatch)){
    		iconIndex = new TextureSeasonsWatch(iconImage);
    		((bik)iconRegister).setTextureEntry(iconImage, iconIndex);
    	}
    	else{
    		iconIndex = (bil) iconRegister.a(this.iconImage);
    	}
    }
    
    /**
     * Returns the same icon for every metadata value.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public ms b_(int meta) {
        return this.iconIndex;
    }

	public ye onFoodEaten(ye itemStack,
			abw world, uf player) {
		return itemStack;
	}

	/**
	 * Each guard returns the stack unchanged; on the client it returns before sending anything, so
	 * only the server replies.
	 */
	@Override
	public ye a(ye itemstack,
			abw world, uf entityplayer) {
		if (world.N().k().equals("none")) {
			return itemstack;
		}
		if(SeasonsMod.proxy.worldData==null){
			return itemstack;
		}
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.findSettings(world);
		if(wDat==null){
			return itemstack;
		}
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if(side.isClient()){
			return itemstack;
		}
		if(wDat.NoSeason){
			// Worlds without seasons get tag 0 from both the watch and the thermometer.
			PacketHandler.sendPacket("SeasonModChan5", new byte[]{0x00}, (Player) entityplayer);
			return itemstack;
		}
		if (this.type == 0) {
			if (world.t.g) {
				PacketHandler.sendPacket("SeasonModChan5", new byte[]{0x01}, (Player) entityplayer);
				return itemstack;
			}
	        acv worldchunkmanager = world.u();
	        String biomeName = worldchunkmanager.a((int)entityplayer.u, (int)entityplayer.w).y;
	        try{
			    ByteArrayOutputStream arrayOut = new ByteArrayOutputStream();
			    DataOutputStream outputStream = new DataOutputStream(arrayOut);
			    // Layout: tag byte, season number byte, seasonDay int, days till change int;
			    // displayitemclick reads them back in this order.
			    outputStream.writeByte(0x02);
			    outputStream.writeByte(wDat.seasonNumber());
			    outputStream.writeInt(wDat.seasonDay);
			    outputStream.writeInt(wDat.DaysTillSeasonChange());
				PacketHandler.sendPacket("SeasonModChan5", arrayOut.toByteArray(), (Player) entityplayer);
	        } catch (IOException e) {
		      e.printStackTrace();
		    } 
		} else {
			if (world.t.g) {
				PacketHandler.sendPacket("SeasonModChan5", new byte[]{0x03}, (Player) entityplayer);
				return itemstack;
			}
	        acv worldchunkmanager = world.u();
	        String biomeName = worldchunkmanager.a((int)entityplayer.u, (int)entityplayer.w).y;
	        double temperature = worldchunkmanager.a((int)entityplayer.u, (int)entityplayer.w).getFloatTemperature(world);
	        try{
			    ByteArrayOutputStream arrayOut = new ByteArrayOutputStream();
			    DataOutputStream outputStream = new DataOutputStream(arrayOut);
			    outputStream.writeByte(0x04);
			    // Sent as hundredths rounded down: a temperature of 0.5 goes as 50, and 1.257 as
			    // 125.
			    outputStream.writeInt((int)Math.floor(temperature*100));
				PacketHandler.sendPacket("SeasonModChan5", arrayOut.toByteArray(), (Player) entityplayer);
	        } catch (IOException e) {
		      e.printStackTrace();
		    } 
		}
		return itemstack;
	}
	
	@SideOnly(Side.CLIENT)
	public static void displayitemclick(byte[] data) throws IOException{
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(data));
		int type = inputStream.readByte();
		uf player = atv.w().h;
		String print = null;
		// With no client player, the rest of the packet is left unread.
		if (player == null){
			return;
		}
		switch(type){
		case 0x00:
			print = LanguageHelper.translate("season.noSeasonDisplay");
			break;
		case 0x01:
			print = LanguageHelper.translate("item.seasonwatch.displayNot");
			break;
		case 0x02:
			print = LanguageHelper.translate("item.seasonwatch.display");
			// The reads happen in replacement order, which matches the writer: season index, then
			// seasonDay for &day1&, then days till change for &day2&.
			print = print.replace("&season&", LanguageHelper.translate("season."+ClientWorld.seasons[inputStream.readByte()]));
			print = print.replace("&day1&", ""+inputStream.readInt());
			print = print.replace("&day2&", ""+inputStream.readInt());
			System.out.println(LanguageHelper.translate("item.seasonwatch.display"));
			System.out.println(print);
			break;
		case 0x03:
			print = LanguageHelper.translate("item.thermometer.displayNot");
			break;
		case 0x04:
			print = LanguageHelper.translate("item.thermometer.display");
			print = print.replace("&temperature&", ""+inputStream.readInt());
			break;
		default:
			// Any tag the item handler does not write ends in an exception.
			throw new RuntimeException();
		}
		if(print!=null){
			player.a(print);
		}
	}
}
