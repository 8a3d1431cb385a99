/*
 * Sets up one battlefield on a BattlefieldController from its stage id. The constructor picks that
 * stage's actor entries, delays, scene volume, zone entries and ambiances, builds them into
 * battlefieldData, and makes the background bitmap with the visible overlays drawn into it. It
 * then calls spawnFoes, which turns every entry except the hero into a Foe with an image scale,
 * its own script and an optional zone sound. For scene loads it also gives the existing hero an
 * entry script chosen from story flags. All results are written into shared controller fields, and
 * every opening script is then skipped ahead.
 */
package app.battlefield.setup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import game.battlefield.BattlefieldController;
import game.battlefield.BattlefieldEvents;
import game.battlefield.BattlefieldView;
import game.battlefield.FoeFactory;
import game.battlefield.FoeRegistry;
import game.battlefield.ObjectList;

import app.view.GameView;
import app.acting.Acting;
import app.view.audio.Ambiance;
import app.view.audio.Effect;
import h.a.a.sprite.Zone;
import app.view.sprite.layer.Overlay;
import app.view.creature.Creature;
import app.view.actor.Actor;
import app.game.core.foe.Foe;
import app.game.core.foe.types.HomeSoldierOneFoe;
import app.game.core.foe.types.HomeSoldierTwoFoe;
import app.game.core.foe.types.HomeSoldierThreeFoe;
import app.game.core.foe.types.HomeSoldierFourFoe;
import app.game.core.foe.types.HomeSoldierFiveFoe;
import app.game.core.foe.types.HomeSoldierSixFoe;
import app.game.core.foe.types.HomeSoldierSevenFoe;
import app.game.core.foe.types.RepairGuardFoe;
import app.game.core.foe.types.OfficersGuardFoe;
import app.game.core.foe.types.OfficersOfficerOneFoe;
import app.game.core.foe.types.OfficersOfficerThreeFoe;
import app.game.core.foe.types.OfficersRepairOneFoe;
import app.game.core.foe.types.OfficersRepairTwoFoe;
import app.game.core.foe.types.OfficersRepairThreeFoe;
import app.game.core.foe.types.OfficersPainterFoe;
import app.game.core.foe.types.PlatoonCommanderFoe;
import app.game.core.foe.types.PlatoonSoldierOneFoe;
import app.game.core.foe.types.PlatoonSoldierTwoFoe;
import app.game.core.foe.types.PlatoonSoldierSevenFoe;
import app.game.core.foe.types.CitySoldierOneFoe;
import app.game.core.foe.types.CitySoldierTwoFoe;
import app.game.core.foe.types.CitySoldierThreeFoe;
import velvora.studios.occupation.foes.types.FoeCityKarel;
import app.game.core.foe.types.CityJohnnyFoe;
import app.game.core.foe.types.MerelFoe;
import app.game.core.foe.types.MotherFoe;
import app.game.core.foe.types.PieterFoe;
import app.game.core.foe.types.JohnnyFoe;
import app.game.core.foe.types.DirkFoe;
import app.game.core.foe.types.FredFoe;
import app.game.core.foe.types.BettyFoe;
import app.game.core.foe.types.JanFoe;
import app.game.core.foe.types.KeesFoe;
import app.game.core.foe.types.WillemFoe;
import app.game.core.foe.types.ChapterTitleFoe;
import app.game.core.foe.types.ChalkFoe;
import app.game.core.foe.types.BrushFoe;
import app.game.core.foe.types.LogbookFoe;
import app.game.core.foe.types.JumprowFoe;
import app.game.core.foe.types.PotatoesFoe;
import app.game.core.foe.types.BasketPotatoesFoe;
import app.game.core.foe.types.BasketGunFoe;
import app.game.core.foe.types.GunFoe;
import app.game.core.foe.types.RodFoe;
import app.game.core.foe.types.CartFoe;
import app.game.core.foe.types.HammerFoe;
import app.game.core.foe.types.BasketOnBikeFoe;
import app.game.core.foe.types.CityBlackboardFoe;
import app.game.core.foe.types.CityGotoStoreFoe;
import app.game.core.foe.types.CityExitFoe;
import app.game.core.foe.types.CityBushOneFoe;
import app.game.core.foe.types.CityBushTwoFoe;
import app.game.core.foe.types.StoreExitFoe;
import app.game.core.foe.types.StoreGotoBasementFoe;
import app.game.core.foe.types.OfficersExitFoe;
import app.game.core.foe.types.OfficersMapFoe;
import app.game.core.foe.types.OfficersGlueFoe;
import app.game.core.foe.types.PlatoonExitFoe;
import app.game.core.foe.types.PlatoonPosterFoe;
import app.game.core.foe.types.HomeExitFoe;
import app.game.core.foe.types.HomeFlowersFoe;
import app.game.core.foe.types.HomeArtFoe;
import app.game.core.foe.types.FarmExitFoe;
import app.game.core.foe.types.FarmHoleFoe;
import app.game.core.foe.types.BasementExitFoe;
import app.game.core.foe.types.BasementDoorOverlayFoe;
import app.game.core.foe.types.RepairExitFoe;
import app.game.core.foe.types.RepairTigerFoe;
import app.game.core.foe.types.RepairToolboxFoe;
import app.game.core.foe.types.JohnnyExitFoe;
import app.game.core.foe.types.JohnnyCabinFoe;
import app.game.core.foe.types.AusweisExitFoe;
import app.game.core.foe.types.SuitcaseExitFoe;
import app.game.core.foe.types.SuitcaseNumberOneFoe;
import app.game.core.foe.types.SuitcaseNumberTwoFoe;
import app.game.core.foe.types.SuitcaseNumberThreeFoe;
import app.game.core.foe.types.SuitcaseNumberFourFoe;
import app.game.core.foe.types.SuitcaseOpenFoe;
import app.game.core.foe.types.ShirtFoe;
import app.game.core.foe.types.PanzerfaustFoe;
import app.game.core.foe.types.BranchFoe;
import app.game.core.foe.types.RopeFoe;
import app.game.core.foe.types.ShovelFoe;
import app.game.core.foe.types.PanzertubeFoe;
import app.game.core.foe.types.Jumprow2Foe;
import app.game.core.foe.types.RopeKarFoe;
import app.game.core.foe.types.ExecuteSoldierOneFoe;
import app.game.core.foe.types.ExecuteSoldierTwoFoe;
import app.game.core.foe.types.ExecuteSoldierThreeFoe;
import app.game.core.foe.types.ExecuteGuardFoe;
import app.game.core.foe.types.ExecuteExitFoe;
import app.game.core.foe.types.ExecuteOfficerOneFoe;
import app.game.core.foe.types.ExecuteFredDummyFoe;
import app.game.core.foe.types.FrontLeaderFoe;
import app.game.core.foe.types.FrontTrooperFoe;
import app.game.core.foe.types.FrontMgFoe;
import app.game.core.foe.types.FrontCamoFoe;
import app.game.core.foe.types.FrontGunnerFoe;
import app.game.core.foe.types.FrontHalftrackFoe;
import app.game.core.foe.types.FrontHatchFoe;
import app.game.core.foe.types.FrontShermanFoe;
import app.game.core.foe.types.FrontBuildingOverlayFoe;
import app.game.core.foe.types.FrontHalftrackCabinFoe;
import app.game.core.foe.types.FrontGotoShermanFoe;
import app.game.core.foe.types.FrontHouseSmokeFoe;
import app.game.core.foe.types.FrontFireFoe;
import app.game.core.foe.types.ShermanExitFoe;
import app.game.core.foe.types.ShermanGotoFrontFoe;
import app.game.core.foe.types.ShermanDestroyedSmokeFoe;
import app.game.core.foe.types.TankcrewBuildingSmokeOneFoe;
import app.game.core.foe.types.TankcrewBuildingSmokeTwoFoe;
import app.game.core.foe.types.TankcrewPanzerSmokeFoe;
import app.game.core.foe.types.ThomasFoe;
import app.game.core.foe.types.MedicExitFoe;
import app.game.core.foe.types.MedicGotoWcFoe;
import app.game.core.foe.types.MedicCabinFoe;
import app.game.core.foe.types.MedicClosetFoe;
import app.game.core.foe.types.MedicPatientFoe;
import app.game.core.foe.types.MedicDoctorFoe;
import app.game.core.foe.types.WcGotoMedicFoe;
import app.game.core.foe.types.WcSinkFoe;
import app.game.core.foe.types.WcTrayFoe;
import app.game.core.foe.types.WcCprFoe;
import app.game.core.foe.types.WcToiletOverlayFoe;
import app.game.core.foe.types.CprExitFoe;
import app.game.core.foe.types.TankcrewGotoMgFoe;
import app.game.core.foe.types.TankcrewGateFoe;
import app.game.core.foe.types.TankcrewExplosionBigFoe;
import velvora.studios.occupation.foes.types.FoeTankCrewCommander;
import app.game.core.foe.types.TankcrewBuildingOverlayFoe;
import app.game.core.foe.types.HelmetFoe;
import app.game.core.foe.types.HideoutExitFoe;
import app.game.core.foe.types.HideoutShotsFoe;
import app.game.core.foe.types.HideoutSpotterFoe;
import app.game.core.foe.types.HideoutGateOverlayFoe;
import app.game.core.foe.types.EscapeExitFoe;
import app.game.core.foe.types.EscapeWallOverlayFoe;
import app.game.core.foe.types.EscapeSoldierOneFoe;
import app.game.core.foe.types.EscapeSoldierTwoFoe;
import app.game.core.foe.types.EscapeSoldierThreeFoe;
import app.game.core.foe.types.EscapePak40Foe;
import app.game.core.foe.types.EscapeGotoEndFoe;
import app.game.core.foe.types.EscapeFredDummyFoe;
import app.game.core.foe.types.EndExitFoe;
import app.game.core.foe.types.EndBunkerFoe;
import app.game.core.foe.types.EndFrankFoe;
import app.game.core.foe.types.EndMerelFoe;
import app.game.core.foe.types.EndMotherFoe;
import app.game.core.foe.types.MgGotoTankcrewFoe;
import app.game.core.foe.types.MgExitFoe;
import app.game.core.foe.types.MgOverlayFoe;
import app.game.core.foe.types.MgPanzerFoe;
import app.game.core.foe.types.MgMg42FlamesFoe;
import app.game.core.foe.types.DevelopmentFoe;
import game.inventory.InventoryPanel;
import app.game.core.progress.ProgressItem;
import app.view.progress.SceneType;
import app.game.core.graphics.Bitmaps;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static game.battlefield.Battlefield.*;
import static app.view.actor.Actor.*;
import static app.view.story.StoryFlag.*;

/**
 * Een aantal voorbereidingen zijn nodig om een battlefield te kunnen tonen en te spelen.
 * Dit doet de loader hiervoor en ook voor voor het uitvoeren van de script Acting.
 */
public class BattlefieldLoader {

    /**
     * The controller this loader reads its stage, screen and player from and writes into:
     * background, battlefieldView, loadingScreen, pendingEffects, pendingEffectGroups and actors.
     */
    public final BattlefieldController game;
    /**
     * GameView passed on to BattlefieldEvents, Bitmaps.load and FoeFactory; foes reach their view
     * through the factory's registry, not through this field.
     */
    public final GameView context;
    /**
     * Its condition names the background bitmap. Its regions are drawn into the background and
     * appended to the loading screen. Its entries drive spawnFoes, and its effects and ambiances
     * become the controller's pending lists.
     */
    public SoundScene battlefieldData;      // In constructor ingesteld, later uitgelezen.

    /**
     * Runs the whole load in a fixed order: select entries for game.stage, build battlefieldData,
     * make the background bitmap, create the BattlefieldView from that bitmap's width, spawn foes,
     * then hand regions, effects and ambiances to the controller. sceneType is only passed through
     * to spawnFoes, where it decides whether the hero gets an entry script. A stage with no branch
     * throws IllegalStateException before any controller field is written.
     */
    public BattlefieldLoader(BattlefieldController game, SceneType sceneType, GameView context) {
        this.game = game;
        this.context = context;
        // Haal juiste data op
        int battleAct = game.stage;
        // The builder collects this stage's entries and settings; nothing from it reaches the
        // controller until build() is called after the chain.
        SoundSceneBuilder builder = new SoundSceneBuilder();

        // Every branch of this chain ends with builder.condition set to the same constant it just
        // matched, so condition.getId() equals game.stage. The background bitmap name is built
        // from that id, so a new branch must set condition as well.
        if (battleAct == battlefield1_city.getId()) {
            // hero is listed for most stages, but spawnFoes creates no Foe for it: it only sets
            // the existing player's image scale and, for scene loads, its entry script. The
            // ausweis, suitcase and cpr branches list no hero, so neither happens there.
            builder.addSound(hero);
            // spawnFoes takes a non-zero entry.delay as that entry's image scale instead of the
            // scene volume. The delays given here and the volume set further down together decide
            // how large each actor is drawn.
            builder.setDelay(0.75);
            builder.addSound(chalk);
            builder.addSound(city_exit);
            builder.addSound(city_blackboard);
            builder.addSound(city_goto_store);
            builder.addSound(city_soldier1);
            builder.addSound(city_soldier2);
            builder.addSound(city_soldier3);
            builder.addSound(city_karel);
            builder.addSound(city_johnny);
            // Actor.betty and the unqualified names elsewhere are the same constants; the static
            // import of Actor.* makes the prefix optional.
            builder.addSound(Actor.betty);
            builder.addSound(Actor.willem);
            builder.addSound(Actor.jan);
            builder.addSound(Actor.kees);
            builder.setDelay(0.95f);
            builder.addSound(city_bush1);
            builder.addSound(city_bush2);
            // volume is the fallback scale. With 1.0 here, an entry whose delay is 0.0 is drawn at
            // scale 1.0, while one carrying 0.95 is drawn at 0.95.
            builder.volume = 1.0;
            builder.condition = battlefield1_city;
        } else if (battleAct == battlefield2_store.getId()) {
            builder.addSound(hero);
            builder.addSound(Actor.dirk);
            builder.addSound(Actor.fred);
            builder.addSound(Actor.johnny);
            builder.addSound(store_exit);
            builder.addSound(store_goto_basement);
            builder.condition = battlefield2_store;
        } else if (battleAct == battlefield3_officers.getId()) {
            builder.addSound(hero);
            builder.addSound(officers_guard);
            builder.addSound(officers_officer1);
            builder.addSound(officers_officer3);
            builder.addSound(officers_repair1);
            builder.setDelay(1.35f);
            builder.addSound(officers_repair2);
            builder.addSound(officers_repair3);
            builder.addSound(officers_painter);
            builder.addSound(officers_exit);
            builder.addSound(officers_glue);
            builder.addSound(officers_map);
            builder.addSound(hammer);
            builder.condition = battlefield3_officers;
            builder.volume = 1.0;
        } else if (battleAct == battlefield4_platoon.getId()) {
            builder.addSound(hero);
            builder.setDelay(0.78);
            builder.addSound(basket_on_bike);
            builder.addSound(platoon_exit);
            builder.addSound(platoon_soldier1);
            builder.addSound(platoon_soldier2);
            builder.addSound(platoon_soldier7);
            builder.addSound(platoon_commander);
            builder.addSound(platoon_poster);
            builder.condition = battlefield4_platoon;
            builder.volume = 1.0;
        } else if (battleAct == battlefield5_home.getId()) {
            builder.addSound(hero);
            builder.addSound(home_exit);
            builder.addSound(merel);
            builder.addSound(jumprow);
            builder.addSound(mother);
            builder.addSound(rod);
            builder.setDelay(1.0);
            builder.addSound(home_flowers);
            builder.addSound(home_art);
            // addEntry, unlike addSound, attaches a Zone. spawnFoes passes a non-null entry zone's
            // resource key to the battlefield view's sounds, using play when the entry's looping
            // flag is false and loop otherwise.
            builder.addEntry(home_soldier1, Zone.home_soldier1_walk, false);
            builder.addEntry(home_soldier2, Zone.home_soldier2_walk, false);
            builder.addEntry(home_soldier3, Zone.home_soldier3_walk, false);
            builder.addEntry(home_soldier4, Zone.home_soldier4_walk, false);
            builder.addSound(home_soldier5);
            builder.addSound(home_soldier6);
            builder.addSound(home_soldier7);
            builder.addSound(chapter_title);
            // With 0.75, any home entry whose delay is 0.0 is drawn at three quarters of full
            // scale.
            builder.volume = 0.75;
            builder.condition = battlefield5_home;
        } else if (battleAct == battlefield6_farm.getId()) {
            builder.addSound(hero);
            builder.addSound(pieter);
            builder.addSound(farm_exit);
            builder.addSound(farm_hole);
            builder.addSound(potatoes);
            builder.addSound(basket_potatoes);
            builder.addSound(basket_gun);
            builder.addSound(cart);
            builder.addSound(gun);
            builder.condition = battlefield6_farm;
        } else if (battleAct == battlefield7_basement.getId()) {
            builder.addSound(hero);
            builder.addSound(dirk);
            builder.addSound(fred);
            builder.addSound(johnny);
            builder.addSound(brush);
            builder.addSound(basement_exit);
            builder.addSound(basement_door_overlay);
            builder.condition = battlefield7_basement;
        } else if (battleAct == battlefield8_repair.getId()) {
            builder.addSound(hero);
            builder.addSound(repair_guard);
            builder.addSound(repair_exit);
            builder.addSound(repair_tiger);
            builder.addSound(repair_toolbox);
            builder.addSound(hammer);
            builder.setDelay(1.0);
            builder.volume = 0.75;
            builder.condition = battlefield8_repair;
        } else if (battleAct == battlefield9_johnny.getId()) {
            builder.addSound(hero);
            builder.addSound(johnny_exit);
            builder.addSound(johnny_cabin);
            builder.volume = 1.0;
            builder.condition = battlefield9_johnny;
        } else if (battleAct == battlefield10_ausweis.getId()) {
            builder.addSound(ausweis_exit);
            builder.condition = battlefield10_ausweis;
        } else if (battleAct == battlefield11_suitcase.getId()) {
            builder.addSound(suitcase_exit);
            builder.addSound(suitcase_number1);
            builder.addSound(suitcase_number2);
            builder.addSound(suitcase_number3);
            builder.addSound(suitcase_number4);
            builder.addSound(suitcase_open);
            builder.addSound(logbook);
            builder.condition = battlefield11_suitcase;
        } else if (battleAct == battlefield20_execution.getId()) {
            builder.addSound(hero);
            builder.setDelay(0.8f);
            builder.addSound(execute_fred_dummy);
            builder.setDelay(0.8f);
            builder.addSound(dirk);
            builder.addSound(execute_exit);
            builder.addSound(execute_officer1);
            builder.addSound(execute_soldier1);
            builder.addSound(execute_soldier2);
            builder.setDelay(0.92f);
            builder.addSound(execute_soldier3);
            builder.setDelay(0.9);
            builder.addSound(execute_guard);
            builder.setDelay(0.79f);
            builder.addSound(chapter_title);
            builder.condition = battlefield20_execution;
            builder.volume = 0.75;
        } else if (battleAct == battlefield21_medic.getId()) {
            builder.addSound(hero);
            builder.addSound(thomas);
            builder.addSound(tankcrew_commander);
            builder.addSound(medic_doctor);
            builder.addSound(medic_exit);
            builder.addSound(medic_goto_wc);
            builder.addSound(medic_cabin);
            builder.addSound(medic_closet);
            builder.addSound(medic_patient);
            builder.volume = 1.0;
            builder.condition = battlefield21_medic;
        } else if (battleAct == battlefield22_wc.getId()) {
            builder.addSound(hero);
            builder.addSound(shirt);
            builder.addSound(wc_goto_medic);
            builder.addSound(wc_tray);
            builder.addSound(wc_cpr);
            builder.addSound(wc_sink);
            builder.addSound(wc_toilet_overlay);
            builder.volume = 1.0;
            builder.condition = battlefield22_wc;
        } else if (battleAct == battlefield23_cpr.getId()) {
            builder.addSound(cpr_exit);
            builder.condition = battlefield23_cpr;
        } else if (battleAct == battlefield24_front.getId()) {
            builder.addSound(hero);
            builder.setDelay(0.72f);
            builder.addSound(panzerfaust);
            builder.addSound(thomas);
            builder.addSound(front_leader);
            builder.addSound(front_trooper);
            builder.addSound(front_halftrack_cabin);
            builder.addSound(front_house_smoke);
            builder.addSound(front_goto_sherman);
            builder.addSound(front_fire);
            builder.addSound(front_mg);
            builder.addSound(front_gunner);
            builder.addSound(front_camo);
            builder.addSound(front_hatch);
            builder.setDelay(1.0);
            // front_halftrack is added with a walk zone, so besides its Foe a zone sound is
            // started for it on load.
            builder.addEntry(front_halftrack, Zone.front_halftrack_walk, false);
            builder.setDelay(1.0);
            builder.condition = battlefield24_front;
            builder.volume = 0.75;
            builder.addAmbiance(Ambiance.gunfire);
            builder.addAmbiance(Ambiance.explosions);
        } else if (battleAct == battlefield25_tankcrew.getId()) {
            builder.addSound(hero);
            builder.addSound(tankcrew_goto_mg);
            builder.addSound(tankcrew_gate);
            builder.addSound(tankcrew_commander);
            builder.addSound(front_trooper);
            builder.addSound(tankcrew_explosion_big);
            builder.setDelay(1.0);
            builder.addSound(tankcrew_building_smoke1);
            builder.setDelay(1.0);
            builder.addSound(tankcrew_building_smoke2);
            builder.setDelay(1.0);
            builder.addSound(tankcrew_building_overlay);
            builder.setDelay(1.0);
            builder.addSound(tankcrew_panzer_smoke);
            builder.setDelay(1.0);
            builder.addSound(helmet);
            builder.addSound(rope);
            builder.addSound(thomas);
            builder.addSound(front_leader);
            builder.condition = battlefield25_tankcrew;
            builder.volume = 0.75;
            builder.addAmbiance(Ambiance.gunfire);
            builder.addAmbiance(Ambiance.explosions);
        } else if (battleAct == battlefield29_mg.getId()) {
            builder.addSound(hero);
            builder.addSound(mg_exit);
            builder.addSound(mg_goto_tankcrew);
            builder.addSound(mg_overlay);
            builder.setDelay(1.0);
            builder.addSound(front_trooper);
            builder.addSound(thomas);
            builder.addSound(front_leader);
            builder.addSound(front_mg);
            builder.addSound(mg_mg42_flames);
            builder.addSound(front_camo);
            // mg_panzer is the only mg entry with a zone, and it uses an idle zone rather than a
            // walk zone.
            builder.addEntry(mg_panzer, Zone.mg_panzer_idle, false);
            builder.setDelay(1.0);
            builder.addSound(front_gunner);
            builder.condition = battlefield29_mg;
            builder.volume = 0.85f;
            builder.addAmbiance(Ambiance.gunfire);
            builder.addAmbiance(Ambiance.explosions);
        } else if (battleAct == battlefield30_sherman.getId()) {
            builder.addSound(hero);
            builder.setDelay(0.75);
            builder.addSound(thomas);
            builder.addSound(panzertube);
            builder.addSound(front_leader);
            builder.addSound(front_trooper);
            builder.addSound(sherman_goto_front);
            builder.addSound(sherman_exit);
            builder.addSound(front_sherman);
            builder.addSound(front_building_overlay);
            builder.setDelay(1.0);
            builder.addSound(front_mg);
            builder.setDelay(0.79f);
            builder.addSound(front_camo);
            builder.addSound(front_gunner);
            builder.addSound(sherman_destroyed_smoke);
            builder.setDelay(0.8f);
            builder.condition = battlefield30_sherman;
            builder.volume = 0.75;
            builder.addAmbiance(Ambiance.gunfire);
            builder.addAmbiance(Ambiance.explosions);
        } else if (battleAct == battlefield26_hideout.getId()) {
            builder.addSound(hero);
            builder.addSound(pieter);
            builder.addSound(branch);
            builder.addSound(shovel);
            builder.addSound(hideout_exit);
            builder.addSound(hideout_shots);
            builder.addSound(hideout_spotter);
            builder.addSound(hideout_gate_overlay);
            builder.setDelay(1.0);
            builder.condition = battlefield26_hideout;
            builder.volume = 0.75;
        } else if (battleAct == battlefield27_escape.getId()) {
            builder.addSound(hero);
            builder.addSound(jumprow2);
            builder.setDelay(1.0);
            builder.addSound(rope_kar);
            builder.setDelay(1.0);
            builder.addSound(pieter);
            builder.setDelay(0.5);
            builder.addSound(hideout_spotter);
            builder.setDelay(0.5);
            builder.addSound(escape_fred_dummy);
            builder.setDelay(0.5);
            builder.addSound(escape_exit);
            builder.addSound(escape_goto_end);
            builder.addSound(escape_soldier1);
            builder.setDelay(0.69f);
            builder.addSound(escape_soldier2);
            builder.setDelay(0.69f);
            builder.addSound(escape_soldier3);
            builder.setDelay(0.69f);
            builder.addSound(escape_pak40);
            // escape_wall_overlay is the only escape entry with a zone, and it uses an idle zone.
            builder.addEntry(escape_wall_overlay, Zone.escape_wall_overlay_idle, false);
            builder.setDelay(1.0);
            builder.condition = battlefield27_escape;
            builder.volume = 0.75;
        } else if (battleAct == battlefield28_end.getId()) {
            builder.addSound(hero);
            builder.addSound(pieter);
            builder.addSound(hideout_spotter);
            builder.addSound(end_exit);
            builder.addSound(end_frank);
            builder.addSound(end_merel);
            builder.addSound(end_mother);
            builder.addSound(end_bunker);
            builder.condition = battlefield28_end;
        } else
            throw new IllegalStateException("Unknown battleAct " + battleAct);

        // From here on everything reads battlefieldData, not the builder.
        battlefieldData = builder.build();
        // priority is overwritten with the stage id after building, whatever value the builder put
        // there.
        battlefieldData.priority = this.game.stage;

        // A new BattlefieldEvents is created on every load and becomes the controller's background
        // below.
        BattlefieldEvents events = new BattlefieldEvents(context);
        // The resource name is "battlefield" followed by the condition id, e.g. "battlefield7" if
        // that id were 7. copy(ARGB_8888, true) gives a mutable 32-bit copy, which an Android
        // Canvas needs to draw into. Overlays are drawn into this copy, not into the bitmap that
        // was loaded.
        events.bitmap = Bitmaps.load("battlefield" + battlefieldData.condition.getId(), context)
                         .copy(Bitmap.Config.ARGB_8888, true);
        // The canvas writes straight into events.bitmap, so anything drawn here becomes part of
        // the background picture itself.
        Canvas eventsCanvas = new Canvas(events.bitmap);
        // regions may be null. In that case nothing is drawn here and the loading screen step
        // below is skipped as well.
        if (battlefieldData.regions != null) {
            // Draw events on background
            for (Overlay overlay : battlefieldData.regions) {
                // Only visible overlays are drawn in, each with its first frame only, at its
                // stored position and with its own paint. Hidden overlays are still appended to
                // the loading screen list below.
                if (overlay.visible)
                    eventsCanvas.drawBitmap(overlay.frames[0], overlay.positionX, overlay.positionY, overlay.paint);
            }
        }
        // The controller's background is replaced by this load's events object, which holds the
        // bitmap with the overlays already drawn in.
        this.game.background = events;
        // The view's width comes from the background bitmap, so it can only be created after the
        // bitmap is loaded; the controller's screen value is passed through unchanged.
        this.game.battlefieldView = new BattlefieldView(events.bitmap.getWidth(), this.game.screen);
        
        // Foes are spawned after the background and view are set on the controller, and before
        // regions and effects are handed over.
        spawnFoes(battlefieldData, sceneType);
        if (battlefieldData.regions != null) {
            // loadingScreen and its items list are created only when missing. Existing items are
            // kept and this stage's regions are appended after them.
            if (this.game.loadingScreen == null) {
                this.game.loadingScreen = new ObjectList();
            }
            ObjectList loadingScreen = this.game.loadingScreen;
            if (loadingScreen.items == null) {
                loadingScreen.items = new ArrayList<>();
            }
            loadingScreen.items.addAll(battlefieldData.regions);
        }
        // effects replace the controller's pendingEffects only when non-null; a stage without them
        // leaves the previous value in place.
        if (battlefieldData.effects != null)
            this.game.pendingEffects = battlefieldData.effects;
        // The same rule applies to ambiances: when null, pendingEffectGroups keeps its previous
        // value.
        if (battlefieldData.ambiances != null)
            this.game.pendingEffectGroups = battlefieldData.ambiances;
    }

    /**
     * Creates a fresh FoeFactory and walks the scene entries in order. For each entry it either
     * sets up the existing hero or builds the matching Foe. It then stores the factory, with its
     * foe list, as game.actors and skips every opening script ahead. sceneType only decides
     * whether the hero gets an entry script. An entry id with no branch throws
     * IllegalStateException partway through, after earlier foes were built but before game.actors
     * is replaced.
     */
    public final void spawnFoes(SoundScene battlefield, SceneType sceneType) {
        // create foes for this battlefield
        FoeFactory foeCreator = new FoeFactory(context);
        // foes.view is the GameView that every Foe constructor and the hero branch below work
        // with.
        FoeRegistry foes = foeCreator.registry;
        // A null registry fails here with NullPointerException, before any entry is processed.
        Objects.requireNonNull(foes);

        // Collects the created foes in entry order; the hero is never added, because its branch
        // ends in continue.
        List<Creature> actors = new ArrayList<>();
        for (SoundEntry entry : battlefield.entries) {
            Foe foe;
            // The hero is recognised by reference to the Actor.hero constant; all other entries
            // are told apart by id further down. The hero's scale follows the same rule as a
            // foe's: a non-zero delay, otherwise the scene volume.
            if (entry.sound == Actor.hero) {
                // the hero already exists; only its scale and opening script are set
                if (entry.delay != 0.0)
                    foes.view.getBattlefieldView().player.imageProperties.scale = entry.delay;
                else
                    foes.view.getBattlefieldView().player.imageProperties.scale = battlefield.volume;

                // Only scene loads give the hero an entry script. For any other sceneType the hero
                // gets no new script here and is only affected by the player skip at the end of
                // this method.
                if (sceneType == SceneType.scene) {
                    // The hero's Acting comes from the battlefield view's player and is paused
                    // before the chosen script is parsed into it at the end of this chain.
                    Acting heroActing = foes.view.getBattlefieldView().player.scriptRunner;
                    heroActing.paused = true;
                    GameView view = foes.view;
                    String script;
                    // Scripts are comma-separated command strings handed to Acting.parse. Story
                    // flags, actors and progress items are joined in by string concatenation, so
                    // their string form becomes part of the script text. This chain tests
                    // view.isBattlefield, not game.stage.
                    if (view.isBattlefield(battlefield1_city)) {
                        // Once ch1_end_of_game is done, the city uses the closing script with hide
                        // and system interrupt_end_of_game [true]. Before that, it uses the
                        // walk-in script that also carries undone for ch1_soldier1_had_searched.
                        if (view.isDone(ch1_end_of_game))
                            script = "xy [2517, 217], hide, system interrupt_end_of_game [true]"; // Einde hoofdstuk 1
                        else
                            script = "xy [-200 217], undone [" + ch1_soldier1_had_searched + "], dest x [228], idle";
                    } else if (view.isBattlefield(battlefield2_store)) {
                        script = "xy [628, 141]";
                    } else if (view.isBattlefield(battlefield3_officers)) {
                        script = "xy [-200 40], dest x [218], idle";
                    } else if (view.isBattlefield(battlefield4_platoon)) {
                        script = "xy [-200 200], dest x [218], idle";
                    } else if (view.isBattlefield(battlefield5_home)) {
                        // prepare stays empty unless ch1_access_city is still open. In that case
                        // the horn effect plays right away, during loading, and a move idle step
                        // is spliced in. While the flag is open the result is "xy [-200 189], dest
                        // x [280], direction [right], move idle [hero_front], idle"; afterwards it
                        // is the same string without the move idle part.
                        String prepare = "";
                        if (!view.isDone(ch1_access_city)) {
                            view.playEffect(Effect.general_horn1);
                            prepare = ", move idle [hero_front]";
                        }
                        script = "xy [-200 189], dest x [280], direction [right]" + prepare + ", idle";
                    } else if (view.isBattlefield(battlefield6_farm)) {
                        script = "xy [2800 89], dest x [2500], idle";
                    } else if (view.isBattlefield(battlefield7_basement)) {
                        script = "xy [423, -133], dest xy [100, 133], direction [right], creature hero zindex [1500], idle";
                    } else if (view.isBattlefield(battlefield8_repair)) {
                        script = "xy [2945, 210], dest x [2624], direction [left], idle";
                    } else if (view.isBattlefield(battlefield9_johnny)) {
                        script = "xy [100, 150], direction [right], idle";
                    } else if (view.isBattlefield(battlefield10_ausweis)) {
                        script = "";
                    } else if (view.isBattlefield(battlefield11_suitcase)) {
                        // Entering the suitcase resets the inventory panel's selected action to
                        // its default selection; the hero script itself is empty.
                        InventoryPanel inventory = view.getInventoryView().panel;
                        inventory.selectedAction = inventory.defaultSelection;
                        script = "";
                    } else if (view.isBattlefield(battlefield20_execution)) {
                        // This sequence opens with system show_battlefield_buttons [false] and
                        // closes with show_battlefield_buttons [true], so an edit must keep both
                        // ends. In between, it passes turns to execute_fred_dummy and
                        // execute_soldier1 through proceed commands separated by wait.
                        script = "hide, system show_battlefield_buttons [false], xy [700, 98], " +
                                 "pause [22], " +
                                 "sound [general_horn1], " +
                                 "dest xy [2234 98], xy copy [2234, 98], move idle [fred_priv_execute], dir [left], " +
                                 "idle, proceed [" + execute_fred_dummy + "], " +
                                 "show, idle, proceed [" + execute_soldier1 + "], " +
                                 "wait, move idle [fred_priv_looose], " +
                                 "wait, dest xy [2200 180], dest xy [1290 170], dir [left], move idle [fred_priv_prey], " +
                                 "proceed [" + execute_soldier1 + "], wait, text [execute_fred_3], proceed [" + execute_soldier1 + "], " +
                                 "wait, system show_battlefield_buttons [true], idle";
                    } else if (view.isBattlefield(battlefield21_medic)) {
                        // The doctor_standing_next_to_commander state is removed on every scene
                        // entry to the medic stage, before the flag test, so it does not carry
                        // over from an earlier visit.
                        view.getGameProgress().states.values.remove(ProgressItem.doctor_standing_next_to_commander);
                        // Only when both ch2_thomas_introduced and ch2_fred_in_uniform are done
                        // does the script set the fred_sol creature key; otherwise it has no
                        // creature command at all.
                        if (view.isDone(ch2_thomas_introduced) && view.isDone(ch2_fred_in_uniform)) {
                            script = "creature [self] key [fred_sol], xy [3000 77], dest x [2500], idle";
                        } else {
                            script = "xy [3000 77], dest x [2500], idle";
                        }
                    } else if (view.isBattlefield(battlefield22_wc)) {
                        // The wc script always sets key fred_sol, and it has no idle command,
                        // unlike most of the scripts here.
                        script = "creature [self] key [fred_sol], xy [293, 75]";
                    } else if (view.isBattlefield(battlefield24_front)) {
                        // Both halftrack running states are removed on each scene entry to the
                        // front, before the checkpoint test.
                        view.getGameProgress().states.values.remove(ProgressItem.leader_running_with_halftrack);
                        view.getGameProgress().states.values.remove(ProgressItem.thomas_running_with_halftrack);
                        // ch2_front_checkpoint_reached chooses between a short placement script
                        // with two mergebackground commands and the longer intro. The intro hides
                        // the battlefield buttons, passes a turn to front_leader and shows the
                        // buttons again.
                        if (view.isDone(ch2_front_checkpoint_reached)) {

                            script = "mergebackground [front_halftrack_idle][1853, 245][true], mergebackground [front_halftrack_gun_merge][2371, 111][false], " +
                                    "creature [self] key [fred_front], xy [2540, 255], dir [right], idle";
                        } else {
                            script = "system show_battlefield_buttons [false], creature [self] key [fred_front], xy [-400, 255], sound [general_drums1], " +
                                    "wait, dest x [8], dir [right], animate kneel [3 2 1], move idle [fred_front_kneel], proceed [" + front_leader + "], " +
                                    "wait, system show_battlefield_buttons [true], idle";
                        }
                    } else if (view.isBattlefield(battlefield30_sherman)) {
                        // After ch2_sherman_destroyed a plain placement script is used. Before it,
                        // the script ends by marking ch2_crew_run_from_sherman done.
                        if (view.isDone(ch2_sherman_destroyed)) {
                            script = "creature [self] key [fred_front], xy [1333, 245], dest x [980], idle";
                        } else {
                            script = "creature [self] key [fred_front], xy [47, 245], dir [right], move idle [fred_front_kneel], done [" +
                                    ch2_crew_run_from_sherman + "], idle";
                        }
                    } else if (view.isBattlefield(battlefield25_tankcrew)) {
                        // The two tankcrew scripts differ only in the move idle
                        // [fred_front_strafing] and dir [left] steps, which are present while
                        // ch2_helmet_tube_on_gate is not done.
                        if (view.isDone(ch2_helmet_tube_on_gate)) {
                            script = "creature [self] key [fred_front], xy [-400, 220], dest x [220], idle";
                        } else {
                            script = "creature [self] key [fred_front], xy [-400, 220], dest x [220], move idle [fred_front_strafing], dir [left], idle";
                        }
                    } else if (view.isBattlefield(battlefield29_mg)) {
                        // Until ch2_thomas_dead is done, the script removes two ProgressItem
                        // states through unstate commands and passes a turn to thomas after a
                        // pause. Unlike the medic and front cases, this removal happens inside the
                        // script rather than in Java before it.
                        if (view.isDone(ch2_thomas_dead)) {
                            script = "creature [self] key [fred_front], xy [300, 226], dest x [400], idle";
                        } else {
                            script = "creature [self] key [fred_front], xy [-400, 226], dest x [220], unstate [" + ProgressItem.thomas_ask_to_check_dead_soldier + "], unstate [" +
                                    ProgressItem.infantry_and_panzer_gone + "], pause [10], proceed [" + thomas + "], idle";
                        }
                    } else if (view.isBattlefield(battlefield26_hideout)) {
                        // The two hideout scripts differ only in the creature key: fred_sol once
                        // ch2_joined_friends is done, fred_front before that.
                        if (view.isDone(ch2_joined_friends)) {
                            script = "creature [self] key [fred_sol], xy [-200, 195], dest x [260], dir [right]";
                        } else {
                            script = "creature [self] key [fred_front], xy [-200, 195], dest x [260], dir [right]";
                        }
                    } else if (view.isBattlefield(battlefield27_escape)) {
                        // Three outcomes: checkpoint and ch2_access_end both done places fred_sol
                        // at x 3100 and walks to 2600; checkpoint only places fred_sol at x -350
                        // and walks to 250; no checkpoint runs the intro below.
                        if (view.isDone(ch2_escape_checkpoint_reached)) {
                            if (view.isDone(ch2_access_end))
                                script = "creature [self] key [fred_sol], xy [3100 192], show, idle, dest x [2600], idle";
                            else
                                script = "creature [self] key [fred_sol], xy [-350 192], show, idle, dest x [250], idle";
                        } else {
                            // The intro marks ch2_escape_checkpoint_reached, ch2_cabin_is_locked
                            // and ch2_closet_is_locked done, the first being the flag tested
                            // above. It ends with the same fred_sol placement at x -350 used by
                            // the checkpoint case, so a later load starts where the intro
                            // finished.
                            script = "system show_battlefield_buttons [false], creature [self] key [fred_front], hide, xy [300, 192], " +
                                    "proceed [" + Actor.escape_fred_dummy + "], wait, proceed [" + Actor.hideout_spotter + "], wait, " +
                                    "dest x [2000], pause [28], dest x [0], " +
                                    "idle, proceed [" + Actor.pieter + "], wait, proceed [" + Actor.hideout_spotter + "], wait, " +
                                    "text [escape_intro_hero_6], text [escape_intro_hero_7], " +
                                    "proceed [" + Actor.escape_fred_dummy + "], wait, proceed [" + Actor.hideout_spotter + "], wait, " +
                                    "done [" + ch2_escape_checkpoint_reached + "], " +
                                    "done [" + ch2_cabin_is_locked + "], " +
                                    "done [" + ch2_closet_is_locked + "], creature [self] key [fred_sol], xy [-350 192], show, idle, dest x [250], " +
                                    "system show_battlefield_buttons [true], idle";
                        }
                    } else if (view.isBattlefield(battlefield28_end)) {
                        // ch2_end_of_game takes precedence over the checkpoint and gives the
                        // closing script with system interrupt_end_of_game [true]. Otherwise
                        // ch2_end_checkpoint_reached chooses between a short walk and the intro
                        // with pieter, which itself marks that checkpoint done.
                        if (view.isDone(ch2_end_of_game)) {
                            script = "creature [self] key [fred_sol], xy [1010, 89], move idle [fred_sol_down], dir [left], system interrupt_end_of_game [true]";
                        } else {
                            if (view.isDone(ch2_end_checkpoint_reached)) {
                                script = "creature [self] key [fred_sol], xy [2800 89], dest x [1800], idle";
                            } else {
                                script = "system show_battlefield_buttons [false], creature [self] key [fred_sol], xy [2800 89], " +
                                        "dest x [2500], proceed [" + Actor.pieter + "], wait, text [end_intro_fred_arrives_fred_3], proceed [" + Actor.pieter + "], wait, " +
                                        "done [" + ch2_end_checkpoint_reached + "], dest x [1800], " +
                                        "system show_battlefield_buttons [true], idle";
                            }
                        }
                    } else {
                        // A battlefield without a case here gets a debug command carrying a Dutch
                        // message instead of a hero script.
                        script = "debug [heroAct is niet gedefinieerd voor deze battlefield]";
                    }
                    // Every path of the chain above assigns script, so parse always receives a
                    // string here.
                    heroActing.parse(script);
                }
                // continue skips the foe creation below, so the hero never ends up in actors or in
                // game.actors.foes.
                continue;
            }
            
            // Non-hero entries are dispatched on their actor id. Every actor given to addSound or
            // addEntry in the constructor has a branch in this chain. A new actor needs a branch
            // here too, otherwise loading its stage throws IllegalStateException.
            int foeId = entry.sound.getId();
            if (foeId == repair_guard.getId()) {
                foe = new RepairGuardFoe(foes.view);
            } else if (foeId == home_soldier1.getId()) {
                foe = new HomeSoldierOneFoe(foes.view);
            } else if (foeId == home_soldier2.getId()) {
                foe = new HomeSoldierTwoFoe(foes.view);
            } else if (foeId == home_soldier3.getId()) {
                foe = new HomeSoldierThreeFoe(foes.view);
            } else if (foeId == home_soldier4.getId()) {
                foe = new HomeSoldierFourFoe(foes.view);
            } else if (foeId == home_soldier5.getId()) {
                foe = new HomeSoldierFiveFoe(foes.view);
            } else if (foeId == home_soldier6.getId()) {
                foe = new HomeSoldierSixFoe(foes.view);
            } else if (foeId == home_soldier7.getId()) {
                foe = new HomeSoldierSevenFoe(foes.view);
            } else if (foeId == officers_guard.getId()) {
                foe = new OfficersGuardFoe(foes.view);
            } else if (foeId == officers_officer1.getId()) {
                foe = new OfficersOfficerOneFoe(foes.view);
            } else if (foeId == officers_officer3.getId()) {
                foe = new OfficersOfficerThreeFoe(foes.view);
            } else if (foeId == officers_repair1.getId()) {
                foe = new OfficersRepairOneFoe(foes.view);
            } else if (foeId == officers_repair2.getId()) {
                foe = new OfficersRepairTwoFoe(foes.view);
            } else if (foeId == officers_repair3.getId()) {
                foe = new OfficersRepairThreeFoe(foes.view);
            } else if (foeId == officers_painter.getId()) {
                foe = new OfficersPainterFoe(foes.view);
            } else if (foeId == platoon_commander.getId()) {
                foe = new PlatoonCommanderFoe(foes.view);
            } else if (foeId == platoon_soldier1.getId()) {
                foe = new PlatoonSoldierOneFoe(foes.view);
            } else if (foeId == platoon_soldier2.getId()) {
                foe = new PlatoonSoldierTwoFoe(foes.view);
            } else if (foeId == platoon_soldier7.getId()) {
                foe = new PlatoonSoldierSevenFoe(foes.view);
            } else if (foeId == city_soldier1.getId()) {
                foe = new CitySoldierOneFoe(foes.view);
            } else if (foeId == city_soldier2.getId()) {
                foe = new CitySoldierTwoFoe(foes.view);
            } else if (foeId == city_soldier3.getId()) {
                foe = new CitySoldierThreeFoe(foes.view);
            } else if (foeId == city_karel.getId()) {
                // city_karel here and tankcrew_commander further down are the two branches whose
                // Foe classes come from a different package than the rest of this chain.
                foe = new FoeCityKarel(foes.view);
            } else if (foeId == city_johnny.getId()) {
                foe = new CityJohnnyFoe(foes.view);
            } else if (foeId == merel.getId()) {
                foe = new MerelFoe(foes.view);
            } else if (foeId == mother.getId()) {
                foe = new MotherFoe(foes.view);
            } else if (foeId == pieter.getId()) {
                foe = new PieterFoe(foes.view);
            } else if (foeId == johnny.getId()) {
                foe = new JohnnyFoe(foes.view);
            } else if (foeId == dirk.getId()) {
                foe = new DirkFoe(foes.view);
            } else if (foeId == fred.getId()) {
                foe = new FredFoe(foes.view);
            } else if (foeId == betty.getId()) {
                foe = new BettyFoe(foes.view);
            } else if (foeId == jan.getId()) {
                foe = new JanFoe(foes.view);
            } else if (foeId == kees.getId()) {
                foe = new KeesFoe(foes.view);
            } else if (foeId == willem.getId()) {
                foe = new WillemFoe(foes.view);
            } else if (foeId == chapter_title.getId()) {
                foe = new ChapterTitleFoe(foes.view);
            } else if (foeId == chalk.getId()) {
                foe = new ChalkFoe(foes.view);
            } else if (foeId == brush.getId()) {
                foe = new BrushFoe(foes.view);
            } else if (foeId == logbook.getId()) {
                foe = new LogbookFoe(foes.view);
            } else if (foeId == jumprow.getId()) {
                foe = new JumprowFoe(foes.view);
            } else if (foeId == potatoes.getId()) {
                foe = new PotatoesFoe(foes.view);
            } else if (foeId == basket_potatoes.getId()) {
                foe = new BasketPotatoesFoe(foes.view);
            } else if (foeId == basket_gun.getId()) {
                foe = new BasketGunFoe(foes.view);
            } else if (foeId == gun.getId()) {
                foe = new GunFoe(foes.view);
            } else if (foeId == rod.getId()) {
                foe = new RodFoe(foes.view);
            } else if (foeId == cart.getId()) {
                foe = new CartFoe(foes.view);
            } else if (foeId == hammer.getId()) {
                foe = new HammerFoe(foes.view);
            } else if (foeId == basket_on_bike.getId()) {
                foe = new BasketOnBikeFoe(foes.view);
            } else if (foeId == city_blackboard.getId()) {
                foe = new CityBlackboardFoe(foes.view);
            } else if (foeId == city_goto_store.getId()) {
                foe = new CityGotoStoreFoe(foes.view);
            } else if (foeId == city_exit.getId()) {
                foe = new CityExitFoe(foes.view);
            } else if (foeId == city_bush1.getId()) {
                foe = new CityBushOneFoe(foes.view);
            } else if (foeId == city_bush2.getId()) {
                foe = new CityBushTwoFoe(foes.view);
            } else if (foeId == store_exit.getId()) {
                foe = new StoreExitFoe(foes.view);
            } else if (foeId == store_goto_basement.getId()) {
                foe = new StoreGotoBasementFoe(foes.view);
            } else if (foeId == officers_exit.getId()) {
                foe = new OfficersExitFoe(foes.view);
            } else if (foeId == officers_map.getId()) {
                foe = new OfficersMapFoe(foes.view);
            } else if (foeId == officers_glue.getId()) {
                foe = new OfficersGlueFoe(foes.view);
            } else if (foeId == platoon_exit.getId()) {
                foe = new PlatoonExitFoe(foes.view);
            } else if (foeId == platoon_poster.getId()) {
                foe = new PlatoonPosterFoe(foes.view);
            } else if (foeId == home_exit.getId()) {
                foe = new HomeExitFoe(foes.view);
            } else if (foeId == home_flowers.getId()) {
                foe = new HomeFlowersFoe(foes.view);
            } else if (foeId == home_art.getId()) {
                foe = new HomeArtFoe(foes.view);
            } else if (foeId == farm_exit.getId()) {
                foe = new FarmExitFoe(foes.view);
            } else if (foeId == farm_hole.getId()) {
                foe = new FarmHoleFoe(foes.view);
            } else if (foeId == basement_exit.getId()) {
                foe = new BasementExitFoe(foes.view);
            } else if (foeId == basement_door_overlay.getId()) {
                foe = new BasementDoorOverlayFoe(foes.view);
            } else if (foeId == repair_exit.getId()) {
                foe = new RepairExitFoe(foes.view);
            } else if (foeId == repair_tiger.getId()) {
                foe = new RepairTigerFoe(foes.view);
            } else if (foeId == repair_toolbox.getId()) {
                foe = new RepairToolboxFoe(foes.view);
            } else if (foeId == johnny_exit.getId()) {
                foe = new JohnnyExitFoe(foes.view);
            } else if (foeId == johnny_cabin.getId()) {
                foe = new JohnnyCabinFoe(foes.view);
            } else if (foeId == ausweis_exit.getId()) {
                foe = new AusweisExitFoe(foes.view);
            } else if (foeId == suitcase_exit.getId()) {
                foe = new SuitcaseExitFoe(foes.view);
            } else if (foeId == suitcase_number1.getId()) {
                foe = new SuitcaseNumberOneFoe(foes.view);
            } else if (foeId == suitcase_number2.getId()) {
                foe = new SuitcaseNumberTwoFoe(foes.view);
            } else if (foeId == suitcase_number3.getId()) {
                foe = new SuitcaseNumberThreeFoe(foes.view);
            } else if (foeId == suitcase_number4.getId()) {
                foe = new SuitcaseNumberFourFoe(foes.view);
            } else if (foeId == suitcase_open.getId()) {
                foe = new SuitcaseOpenFoe(foes.view);
            } else if (foeId == shirt.getId()) {
                foe = new ShirtFoe(foes.view);
            } else if (foeId == panzerfaust.getId()) {
                foe = new PanzerfaustFoe(foes.view);
            } else if (foeId == branch.getId()) {
                foe = new BranchFoe(foes.view);
            } else if (foeId == rope.getId()) {
                foe = new RopeFoe(foes.view);
            } else if (foeId == shovel.getId()) {
                foe = new ShovelFoe(foes.view);
            } else if (foeId == panzertube.getId()) {
                foe = new PanzertubeFoe(foes.view);
            } else if (foeId == jumprow2.getId()) {
                foe = new Jumprow2Foe(foes.view);
            } else if (foeId == rope_kar.getId()) {
                foe = new RopeKarFoe(foes.view);
            } else if (foeId == execute_soldier1.getId()) {
                foe = new ExecuteSoldierOneFoe(foes.view);
            } else if (foeId == execute_soldier2.getId()) {
                foe = new ExecuteSoldierTwoFoe(foes.view);
            } else if (foeId == execute_soldier3.getId()) {
                foe = new ExecuteSoldierThreeFoe(foes.view);
            } else if (foeId == execute_guard.getId()) {
                foe = new ExecuteGuardFoe(foes.view);
            } else if (foeId == execute_exit.getId()) {
                foe = new ExecuteExitFoe(foes.view);
            } else if (foeId == execute_officer1.getId()) {
                foe = new ExecuteOfficerOneFoe(foes.view);
            } else if (foeId == execute_fred_dummy.getId()) {
                foe = new ExecuteFredDummyFoe(foes.view);
            } else if (foeId == front_leader.getId()) {
                foe = new FrontLeaderFoe(foes.view);
            } else if (foeId == front_trooper.getId()) {
                foe = new FrontTrooperFoe(foes.view);
            } else if (foeId == front_mg.getId()) {
                foe = new FrontMgFoe(foes.view);
            } else if (foeId == front_camo.getId()) {
                foe = new FrontCamoFoe(foes.view);
            } else if (foeId == front_gunner.getId()) {
                foe = new FrontGunnerFoe(foes.view);
            } else if (foeId == front_halftrack.getId()) {
                foe = new FrontHalftrackFoe(foes.view);
            } else if (foeId == front_hatch.getId()) {
                foe = new FrontHatchFoe(foes.view);
            } else if (foeId == front_sherman.getId()) {
                foe = new FrontShermanFoe(foes.view);
            } else if (foeId == front_building_overlay.getId()) {
                foe = new FrontBuildingOverlayFoe(foes.view);
            } else if (foeId == front_halftrack_cabin.getId()) {
                foe = new FrontHalftrackCabinFoe(foes.view);
            } else if (foeId == front_goto_sherman.getId()) {
                foe = new FrontGotoShermanFoe(foes.view);
            } else if (foeId == front_house_smoke.getId()) {
                foe = new FrontHouseSmokeFoe(foes.view);
            } else if (foeId == front_fire.getId()) {
                foe = new FrontFireFoe(foes.view);
            } else if (foeId == sherman_exit.getId()) {
                foe = new ShermanExitFoe(foes.view);
            } else if (foeId == sherman_goto_front.getId()) {
                foe = new ShermanGotoFrontFoe(foes.view);
            } else if (foeId == sherman_destroyed_smoke.getId()) {
                foe = new ShermanDestroyedSmokeFoe(foes.view);
            } else if (foeId == tankcrew_building_smoke1.getId()) {
                foe = new TankcrewBuildingSmokeOneFoe(foes.view);
            } else if (foeId == tankcrew_building_smoke2.getId()) {
                foe = new TankcrewBuildingSmokeTwoFoe(foes.view);
            } else if (foeId == tankcrew_panzer_smoke.getId()) {
                foe = new TankcrewPanzerSmokeFoe(foes.view);
            } else if (foeId == thomas.getId()) {
                foe = new ThomasFoe(foes.view);
            } else if (foeId == medic_exit.getId()) {
                foe = new MedicExitFoe(foes.view);
            } else if (foeId == medic_goto_wc.getId()) {
                foe = new MedicGotoWcFoe(foes.view);
            } else if (foeId == medic_cabin.getId()) {
                foe = new MedicCabinFoe(foes.view);
            } else if (foeId == medic_closet.getId()) {
                foe = new MedicClosetFoe(foes.view);
            } else if (foeId == medic_patient.getId()) {
                foe = new MedicPatientFoe(foes.view);
            } else if (foeId == medic_doctor.getId()) {
                foe = new MedicDoctorFoe(foes.view);
            } else if (foeId == wc_goto_medic.getId()) {
                foe = new WcGotoMedicFoe(foes.view);
            } else if (foeId == wc_sink.getId()) {
                foe = new WcSinkFoe(foes.view);
            } else if (foeId == wc_tray.getId()) {
                foe = new WcTrayFoe(foes.view);
            } else if (foeId == wc_cpr.getId()) {
                foe = new WcCprFoe(foes.view);
            } else if (foeId == wc_toilet_overlay.getId()) {
                foe = new WcToiletOverlayFoe(foes.view);
            } else if (foeId == cpr_exit.getId()) {
                foe = new CprExitFoe(foes.view);
            } else if (foeId == tankcrew_goto_mg.getId()) {
                foe = new TankcrewGotoMgFoe(foes.view);
            } else if (foeId == tankcrew_gate.getId()) {
                foe = new TankcrewGateFoe(foes.view);
            } else if (foeId == tankcrew_explosion_big.getId()) {
                foe = new TankcrewExplosionBigFoe(foes.view);
            } else if (foeId == tankcrew_commander.getId()) {
                foe = new FoeTankCrewCommander(foes.view);
            } else if (foeId == tankcrew_building_overlay.getId()) {
                foe = new TankcrewBuildingOverlayFoe(foes.view);
            } else if (foeId == helmet.getId()) {
                foe = new HelmetFoe(foes.view);
            } else if (foeId == hideout_exit.getId()) {
                foe = new HideoutExitFoe(foes.view);
            } else if (foeId == hideout_shots.getId()) {
                foe = new HideoutShotsFoe(foes.view);
            } else if (foeId == hideout_spotter.getId()) {
                foe = new HideoutSpotterFoe(foes.view);
            } else if (foeId == hideout_gate_overlay.getId()) {
                foe = new HideoutGateOverlayFoe(foes.view);
            } else if (foeId == escape_exit.getId()) {
                foe = new EscapeExitFoe(foes.view);
            } else if (foeId == escape_wall_overlay.getId()) {
                foe = new EscapeWallOverlayFoe(foes.view);
            } else if (foeId == escape_soldier1.getId()) {
                foe = new EscapeSoldierOneFoe(foes.view);
            } else if (foeId == escape_soldier2.getId()) {
                foe = new EscapeSoldierTwoFoe(foes.view);
            } else if (foeId == escape_soldier3.getId()) {
                foe = new EscapeSoldierThreeFoe(foes.view);
            } else if (foeId == escape_pak40.getId()) {
                foe = new EscapePak40Foe(foes.view);
            } else if (foeId == escape_goto_end.getId()) {
                foe = new EscapeGotoEndFoe(foes.view);
            } else if (foeId == escape_fred_dummy.getId()) {
                foe = new EscapeFredDummyFoe(foes.view);
            } else if (foeId == end_exit.getId()) {
                foe = new EndExitFoe(foes.view);
            } else if (foeId == end_bunker.getId()) {
                foe = new EndBunkerFoe(foes.view);
            } else if (foeId == end_frank.getId()) {
                foe = new EndFrankFoe(foes.view);
            } else if (foeId == end_merel.getId()) {
                foe = new EndMerelFoe(foes.view);
            } else if (foeId == end_mother.getId()) {
                foe = new EndMotherFoe(foes.view);
            } else if (foeId == mg_goto_tankcrew.getId()) {
                foe = new MgGotoTankcrewFoe(foes.view);
            } else if (foeId == mg_exit.getId()) {
                foe = new MgExitFoe(foes.view);
            } else if (foeId == mg_overlay.getId()) {
                foe = new MgOverlayFoe(foes.view);
            } else if (foeId == mg_panzer.getId()) {
                foe = new MgPanzerFoe(foes.view);
            } else if (foeId == mg_mg42_flames.getId()) {
                foe = new MgMg42FlamesFoe(foes.view);
            } else if (foeId == development.getId()) {
                foe = new DevelopmentFoe(foes.view);
            } else
                throw new IllegalStateException("Ongeldige foeId " + foeId);
            // The foe goes into the list before its scale and script are set; the list holds the
            // same object, so those later settings apply to it.
            actors.add(foe);
            // Same scale rule as for the hero: a non-zero delay wins, otherwise the scene volume.
            // For example, in the mg stage an entry with delay 0.0 gets 0.85, and one with delay
            // 1.0 gets 1.0.
            if (entry.delay != 0.0) {
                foe.imageProperties.scale = entry.delay;
            } else {
                foe.imageProperties.scale = battlefield.volume;
            }
            // Each foe supplies its own opening script through script(). It is parsed here and
            // then skipped ahead at the end of this method.
            foe.scriptRunner.parse(foe.script());

            // Only entries with a zone start a sound. The sound is keyed by the zone's resource
            // key and given the foe's imageProperties, whose scale is already set above.
            Zone sound = entry.zone;
            if (sound != null) {
                // looping chooses loop instead of a single play; all addEntry calls in the
                // constructor pass false as their last argument.
                if (entry.looping)
                    foe.view.getBattlefieldView().sounds.loop(sound.getResourceKey(), foe.imageProperties);
                else
                    foe.view.getBattlefieldView().sounds.play(sound.getResourceKey(), foe.imageProperties);
            }
        }
        // The factory gets its foe list only after every entry was handled without an exception.
        foeCreator.foes = actors;
        // From here the controller's actors are this stage's foes; the previous value is replaced,
        // not merged.
        this.game.actors = foeCreator;
        // Alle foes moeten alle beginshandelingen alvast uitvoeren.
        this.game.player.scriptRunner.skip();
        // The player is skipped first, then the foes in entry order; the hero is not in this list,
        // so it is not skipped twice.
        for (Creature foeCreature : this.game.actors.foes) {
            Acting foeActing = foeCreature.scriptRunner;
            // Foes whose Acting reports no actions are left as they are; only the others are
            // skipped.
            if (foeActing.hasActions()) foeActing.skip();
        }
    }
}
