/*
 * Runs a crop's growth, health and owner notifications on the server. Each tick, tick() resolves
 * the plant data, syncs to clients, then adds one growth point, or two in rain, while
 * continueGrowing permits. Every 1200 ticks continueGrowing checks the growing conditions.
 * Repeated failures raise deathClock, which moves the plant from healthy to diseased to dead.
 * Crossing a phase boundary may roll disease or kill a diseased plant. Health changes go through
 * setPlantHealth, which notifies the owner and subscribers. State is saved through write/read,
 * which also carry the client update tag and packet.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.skill.farming.boosters.PlantBoosters
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.skill.farming.health.PlantHealth
import com.teltavel.rsmc.skill.farming.health.PlantHealths

import java.util.HashSet
import java.util.Objects
import java.util.UUID

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.nbt.StringNBT
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SUpdateTileEntityPacket
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.util.Constants

class TileEntityFarming : TileEntity(TileEntityLibrary.tile_entity_farming), ITickableTileEntity{

    private var ownerUUID: UUID? = null
    private var growthProgress: Int = 0
    private var plantHealth: PlantHealth = PlantHealths.healthy
    private var conditionTimer: Int = 0
    private var deathClock: Int = 0
    private var plantData: PlantData? = null
    private val subscribedPlayers = HashSet<UUID>()

    /** Get the time required per phase, with booster bonus */
    private val phaseGrowthTime: Int
        get() {
            // With no plant data a phase lasts 36000 ticks, and with no world or booster the base
            // phaseTime is used unchanged.
            val time = plantData?.phaseTime ?: return 36000
            val world = world ?: return time
            val booster = PlantBoosters.findMatchingBooster(world, pos) ?: return time
            // The booster bonus scales the phase length. For example, phaseTime 1000 with bonus
            // 0.8 gives 800 ticks per phase. The booster is looked up on each read, so adding or
            // removing one shifts currentPhase.
            return (booster.getGrowthBonus(world, pos) * time).toInt()
        }

    private val diseaseChance: Double
        get(){
            val chance = plantData?.diseaseChance ?: return 0.0
            val world = world ?: return chance
            val booster = PlantBoosters.findMatchingBooster(world, pos) ?: return chance
            // The booster's disease bonus scales the base chance. For example, 0.1 with bonus 0.5
            // gives a 0.05 roll threshold in onPhaseChange.
            return booster.getDiseaseBonus(world, pos) * chance
        }

    /**
     * Without plant data the plant is treated as having 10 phases.
     */
    private val growthPhases: Int
        get() = plantData?.phases ?: 10

    /** Get the total growth time required, with booster bonus */
    private val requiredGrowthTime: Int
        get() = if (plantData == null) 36000 else growthPhases * phaseGrowthTime

    /** The current growth phase*/
    private val currentPhase: Int
        get() = (growthProgress.toDouble() / phaseGrowthTime).toInt()

    /** Whether the plant is healthy */
    val isHealthy: Boolean
        get() = plantHealth == PlantHealths.healthy

    /** Whether the plant is sick */
    val isDiseased: Boolean
        get() = plantHealth == PlantHealths.diseased

    /** Whether the plant is dead */
    val isDead: Boolean
        get() = plantHealth == PlantHealths.dead

    /** Whether the plant is completely grown*/
    val finishedGrowing: Boolean
        get()  = currentPhase >= growthPhases

    /** How completely grown the plant is */
    val percentComplete: Double
        get(){
            // The fraction is growthProgress over phases times phase time. For example, 5000 / (10
            // * 1000) = 0.5. The zero check covers a product of 0.
            val required = requiredGrowthTime
            if(required == 0) return 0.0
            return growthProgress.toDouble() / required
        }

    /** Initialises the TE */
    fun init(owner:LivingEntity, data: PlantData){
        // init assigns plantData directly. tick() only derives it from the block when it is still
        // null, which is also the case after loading, because write does not store it.
        ownerUUID = owner.uniqueID
        plantData = data
    }

    /** Increase plant growth progress by the given amount */
    fun increaseGrowth(amount:Int){
        growthProgress += amount
    }

    /** Whether the entity owns the crop being checked */
    fun isOwner(entity: LivingEntity): Boolean = Objects.equals(entity.uniqueID, ownerUUID)

    /** Update the players watching state, adding or removing them as necessary */
    fun updateWatchingPlayer(player: PlayerEntity){
        val playerUUID = player.uniqueID
        // Each call toggles the player's subscription and tells them which way it went.
        if(subscribedPlayers.contains(playerUUID)){
            subscribedPlayers.remove(playerUUID)
            player.sendMessage(StringTextComponent("You are no longer watching this plant"))
        }
        else {
            subscribedPlayers.add(playerUUID)
            player.sendMessage(StringTextComponent("You are now watching this plant"))
        }
    }

    /** Set the plants health, and notify involved players */
    fun setPlantHealth(responsible: PlayerEntity?, health: PlantHealth){
        // The responsible player is passed on so notifyPlayers can skip them.
        plantHealth = health
        notifyPlayers(responsible, health)
    }

    override fun read(compound: CompoundNBT) {
        super.read(compound)
        growthProgress = compound.getInt("growthProgress")
        conditionTimer = compound.getInt("conditionTimer")
        deathClock = compound.getInt("deathClock")
        val s = compound.getString("plantHealth")
        // The health is looked up by the name that write stored with plantHealth.name.
        plantHealth = PlantHealths[s]

        val ownerUUIDString = compound.getString("ownerUUID")
        // write stores "$ownerUUID", which is the text "null" when there is no owner, so that
        // literal is skipped rather than parsed.
        if(ownerUUIDString != "null"){
            ownerUUID = UUID.fromString(ownerUUIDString)
        }

        // The list is read as string tags, matching the StringNBT entries that write adds.
        val playerUUIDs = compound.getList("subscribedPlayers", Constants.NBT.TAG_STRING)
        for(i in 0 until playerUUIDs.size){
            val uuid = playerUUIDs.getString(i)
            subscribedPlayers.add(UUID.fromString(uuid))
        }
    }

    override fun write(compound: CompoundNBT): CompoundNBT {
        compound.putInt("growthProgress", growthProgress)
        compound.putInt("conditionTimer", conditionTimer)
        compound.putInt("deathClock", deathClock)
        compound.putString("plantHealth", plantHealth.name)
        compound.putString("ownerUUID", "$ownerUUID")

        val list = ListNBT()
        subscribedPlayers.forEach { list.add(StringNBT("$it")) }
        compound.put("subscribedPlayers", list)
        val nbt = super.write(compound)
        return nbt
    }

    override fun getUpdateTag(): CompoundNBT {
        // The client update tag is the full saved state, so clients see the same fields the save
        // holds.
        return write(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        read(tag)
    }

    /**
     * The packet wraps the same update tag with type 0, and onDataPacket reads it back on the
     * client.
     */
    override fun getUpdatePacket(): SUpdateTileEntityPacket? = SUpdateTileEntityPacket(pos, 0, updateTag)

    override fun onDataPacket(net: NetworkManager, pkt: SUpdateTileEntityPacket) = read(pkt.nbtCompound)

    override fun tick() {
        if(plantData == null){
            val state = this.blockState
            val block = state.block
            plantData = PlantDatas.findMatchingPlant(block)
        }
        // Growth is skipped until the block maps to known plant data.
        if(plantData == null) return

        val world = this.world ?: return

        // This runs before the isRemote check, so both sides mark the tile dirty every tick. Flag
        // 2 sends the block update to clients.
        markDirty()
        world.notifyBlockUpdate(pos, blockState, blockState, 2)

        // Growth, health checks and notifications run only on the server.
        if(world.isRemote) return

        if(!continueGrowing(world)) return

        // The phase is captured before the increment so a boundary crossing this tick can be
        // detected.
        val previousPhase = currentPhase
        growthProgress ++

        //bonus growth while raining
        if(world.rand.nextFloat() < world.rainingStrength * 0.5){
            // The chance is rainingStrength * 0.5. At full rain (1.0) there is a 50% chance of an
            // extra growth point each tick.
            growthProgress ++
        }

        val newPhase = currentPhase

        // onPhaseChange runs once per boundary crossed, when the integer phase changes.
        if(previousPhase != newPhase){
            onPhaseChange(world, newPhase)
        }
    }

    /**
     * The return value tells whether tick() may add growth this tick. Dead or fully grown plants
     * never advance.
     */
    private fun continueGrowing(world: World): Boolean{
        if(isDead){
            return false
        }

        if(finishedGrowing){
            return false
        }

        //check growing conditions every 1200 ticks
        conditionTimer = (conditionTimer + 1) % 1200
        // conditionTimer wraps at 1200, so conditions are evaluated on every 1200th growing tick.
        if(conditionTimer == 0){
            // The local copy lets Kotlin smart-cast the nullable property.
            val plantData = plantData

            if(plantData != null && plantData.canGrowHere(world, pos)){
                // One passing check resets the failure count.
                deathClock = 0
            }
            else{
                deathClock ++
                if(isHealthy && deathClock == 2){
                    // Failures are counted across checks. On the 2nd consecutive failure a healthy
                    // plant becomes diseased, and on the 3rd a diseased plant dies. Other failures
                    // only send the conditions warning.
                    setPlantHealth(null, PlantHealths.diseased)
                }
                else if(isDiseased && deathClock == 3){
                    setPlantHealth(null, PlantHealths.dead)
                }
                else{
                    notifyPlayers(null, PlantHealths.conditions)
                }
                // A failed check blocks growth only on that tick. The next 1199 ticks grow
                // normally until the next check.
                return false
            }
        }

        return true
    }

    private fun onPhaseChange(world: World, newPhase: Int) {
        if(isDead) return

        if(isDiseased){
            // A diseased plant dies at the next phase boundary instead of recovering.
            setPlantHealth(null, PlantHealths.dead)
            return
        }

        // Reaching the final phase does not roll for disease.
        if(newPhase >= growthPhases) return

        val chance = diseaseChance
        val roll = world.rand.nextDouble()
        // nextDouble() is in [0, 1), so a chance of 0.1 diseases the plant on about 10% of phase
        // changes.
        if(roll < chance) {
            setPlantHealth(null, PlantHealths.diseased)
        }
    }

    private fun notifyPlayers(responsible: PlayerEntity?, health: PlantHealth){
        val world = world ?: return
        // Without an owner nobody is notified, not even subscribers.
        val ownerUUID = ownerUUID ?: return

        val player = world.getPlayerByUuid(ownerUUID)
        // The identity check excludes the responsible player. With a null responsible player,
        // every online recipient is told.
        if (player != null && player !== responsible)
            health.notifyOwner(player, pos)

        subscribedPlayers.forEach {
            // Subscribers who are not in this world's player list are skipped.
            val subscriber = world.getPlayerByUuid(it) ?: return@forEach
            if(subscriber === responsible) return@forEach
            health.notifySubscriber(subscriber, pos)
        }

    }
}
