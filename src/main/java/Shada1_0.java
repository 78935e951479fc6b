/*
 * Runs a Processing game as a state machine on GAMESTATE: setup loads the assets, draw runs each
 * if block whose state matches, and the key handlers set movement flags and switch states. Past
 * the splash and intro screens, door zones on a top-down map lead to a punching level or to a
 * take-off animation and scrolling shooting level. A score of 15 sets the level's clear flag and
 * returns to the map; three deaths, counted in fs, end the game. Inner classes write these fields
 * directly, so one block's state change can run a later block in the same frame.
 */
import ddf.minim.AudioSnippet;
import ddf.minim.Minim;

import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.core.PVector;

public class Shada1_0 extends PApplet {

	
	
				//shooting level
	float heroX = 30;
	/**
	 * Top-left draw position of the flying sprite in the shooting level; heroX stays at 30 and
	 * only heroY moves, clamped each frame after movement.
	 */
	float heroY = 30;
	/**
	 * Vertical speed while UP or DOWN is held; it eases toward maxYSpeed and drops back to 0 when
	 * neither key is held.
	 */
	float heroSpeedY;
	float maxYSpeed;
	/**
	 * Each layer pairs an x offset with a per-frame scroll speed in pixels; the offset wraps back
	 * to 0 once it reaches minus that image's width.
	 */
	float bX, bS, b1x, b1s, b2x, b2s, b3x, b3s, b4x, b4s; // background parallax
	/**
	 * Raw list of PVector bullet positions: added on space release, moved right by bulletSpeed
	 * each frame, and removed past the right edge or when enemy.update registers a hit.
	 */
	ArrayList bullets;
	float bulletSpeed;
	/**
	 * Spawn x for shooting-level enemies, set to width+20 in setup so they appear just off the
	 * right edge.
	 */
	float enX;
	boolean moveup,movedown,shooting;
	int b, bulletColor, lR, lG, lB;
	PImage backSky,back1,back0,back2,back3,back4,dFly,sFly,sUp,sDown,sShoot,dUp,dDown,dShoot;
	
	/**
	 * Raw list of enemy objects for the shooting level, cast back to enemy on each read.
	 */
	ArrayList enemies1;
	/**
	 * Spawn timer for enemies1: a new enemy is added when millis() minus st exceeds tt, and st
	 * then takes the current time.
	 */
	int ct,st,tt;
	float mexX, mexY, mexS;
	
	
	
				//take-off animation
	PImage[]dans;
	/**
	 * Both frame arrays have totalImage slots, but setup fills only indices 7 to 16 and the
	 * take-off loop reads 8 to 16, so the lower slots stay null.
	 */
	PImage[] shaans;
	/**
	 * playhead cycles frames 8 to 16 of dans or shaans. totalImage is the array length, so index
	 * 16 is the last valid one.
	 */
	int playhead, totalImage, act, ast, att;
	/**
	 * Single frames drawn rising up the screen once flyUp is set.
	 */
	PImage shaanFly, danFly;
	/**
	 * Set by releasing UP in state 32; it switches the take-off from the looping ground frames to
	 * the rising frame.
	 */
	boolean flyUp;
	/**
	 * Top y of the rising sprite; it starts at 520 minus the sprite height, so its bottom sits on
	 * the same 520 line as the ground frames.
	 */
	int flyY;
	
	
				//dan + kanyang punching level
	hero_1 dan;
	/**
	 * Key flags for the punching levels; a held punch blocks the walk switch until the punch timer
	 * ends.
	 */
	boolean moveright = false;
	boolean moveleft = false;
	boolean punch = false;
	/**
	 * Punch timer: pst is stamped in keyPressed, and the pose returns to stand once pct minus pst
	 * exceeds ptt (450 ms).
	 */
	int pct=0;
	int pst=0;
	int ptt=450;
	/**
	 * Spawn timer for kanyang enemies: one is added whenever ect minus est exceeds ett (500 ms)
	 * while the hero is up.
	 */
	int ect=0;
	int est=0;
	int ett=500;
	/**
	 * Raw list of kanyang objects shared by both punching levels and emptied while on the map.
	 */
	ArrayList enemies;
	

	PImage bgimg;


				//shaan punching level
	hero_2 shaan;
	
	
				//map walkers
	danTop da;
	/**
	 * Map walker used in state 6; da plays the same role in state 5, and draw passes the walker's
	 * xMap and yMap to mainMap.
	 */
	shaanTop sha;
	
				//map movement
	boolean goleft, goright, goup, godown; 	
	/**
	 * Draws the campus map at the walker's offset and keeps that offset so the overlay labels in
	 * draw can follow it.
	 */
	Main mainMap;
	
	boolean splashsfx;
	boolean specsfx, specsfx2, punsfx, punsfx2;
	/**
	 * Each effect is rewound before play so a repeated trigger restarts it from the start.
	 */
	AudioSnippet danPunch, danLaser, danDeath, danTrack, shaanPunch,shaanLaser,shaanDeath, shaanTrack;

	Minim minim;
	boolean dandead;
	
				//graduation
	Graduation grad;			
	
				//intro
	Introduction intro;
	IntroductionKyle introKyle;
	/**
	 * Clear flags are set by winning a level or by the p key, and cleared by o; they change the
	 * map labels, block the matching door zone and gate the map exit.
	 */
	boolean kyleClear;
	IntroductionRamiro introRamiro;
	boolean ramiroClear;
	IntroductionJoel introJoel;
	boolean joelClear;
	
				// lives
	Lives life;
int deadcounter;
				//game state
	int GAMESTATE;
	/**
	 * Shared score: kanyang.injury and enemy.update add to it, an escaping shooting-level enemy
	 * subtracts one, and each level entry or exit resets it to 0.
	 */
	int score;
	int highScore;
	/**
	 * Chosen on the splash screen: 1 picks the hero_1 and danTop path, 2 the hero_2 and shaanTop
	 * path.
	 */
	int heroType;
	/**
	 * Count of level deaths; each death adds one, Lives draws the count in red, and draw forces
	 * the game-over state once it reaches 3.
	 */
	int fs;
	int endCounter;
	
	PImage last,over,splash,back;
	
	PFont bask; 
    PFont edwardian;
    PFont felix;
    PFont french;
    PFont gothic;
    /**
     * Colour and font size of the two hero labels on the splash screen, recomputed each frame from
     * the mouse hover test.
     */
    int sT; 
    int dT;
    int sS;
    int dS;
	

	/**
	 * Loads images, fonts and sound snippets and sets every mode's counters to their start values;
	 * draw uses these fields directly, so an asset a state needs must be loaded here.
	 */
	public void setup()
	{
		// The hard-coded coordinates throughout, such as the splash hitboxes and the map offsets,
		// assume this 800 by 600 canvas.
		size(800, 600);
		smooth();
		dandead=false;

		minim = new Minim(this);
		
		// loadSnippet loads each file into memory so it can be rewound and replayed at once.
		danPunch = minim.loadSnippet("dPunch.mp3");//punch sfx
		danLaser = minim.loadSnippet("dLaser.mp3");//laser sfx
		danDeath = minim.loadSnippet("dDeath.mp3");//death sfx
		danTrack = minim.loadSnippet("dTrack.mp3");// backtrack for the map
		
		shaanPunch = minim.loadSnippet( "sPunch.mp3" );//punch sfx
		shaanLaser = minim.loadSnippet( "sLaser.mp3" );//laser sfx
		shaanDeath = minim.loadSnippet( "sDeath.mp3" );//death sfx
		shaanTrack = minim.loadSnippet( "sTrack.mp3" );// backtrack for the map
		
		splashsfx=false;

		specsfx2=false;
		punsfx2=false;
		specsfx =false;
		punsfx=false;
		
		
		//lives
		life = new Lives();
		life.init();
		
		//graduation
		grad= new Graduation();
		grad.init();
		
		intro = new Introduction();
		intro.init();
		
		introKyle = new IntroductionKyle();
		introKyle.init();
		
		introRamiro= new IntroductionRamiro();
		introRamiro.init();
		
		introJoel= new IntroductionJoel();
		introJoel.init();
		
		joelClear=false;
		
		godown= false;
		goup= false;
		goright= false;
		goleft= false;		
		

		da = new danTop();
		// The prefix makes init load td_0.png to td_19.png as the walker's twenty frames.
		da.init("td_");
		
		
		sha= new shaanTop();
		sha.init("ts_");
		
		mainMap= new Main();
		mainMap.init();
		
		last= loadImage("bg3.png");
		over= loadImage("bg2.png");
				
		
		fs=0;
		
		bask = loadFont("bask.vlw"); 
        edwardian = loadFont("edwardian.vlw");
        felix = loadFont("felix.vlw");
        french = loadFont("french.vlw");
        gothic = loadFont("gothic.vlw");
        splash= loadImage ("start.png");
        back=loadImage("bg.png");
        
		dan = new hero_1();
		dan.init("d_");

		shaan= new hero_2();
		shaan.init("s_");
		
		punch=false;
		moveright=false;
		moveleft=false;
		pct=0;
		pst=0;
		ptt=450;
		ect=0;
		// est starts at setup time, but a level usually opens much later, so the first frame of
		// state 1 or 2 spawns a kanyang at once.
		est=millis();
		ett=500;
		
		enemies = new ArrayList();
		
		kyleClear=false;

		shooting=false;
		movedown=false;
		moveup=false;
		
		// Top speed the shooting hero eases toward, in pixels per frame.
		maxYSpeed=15;
		heroSpeedY=0;
		bX = 0;
		bS = 2;
		b1x=0;
		b1s=4;
		b2x=0;
		b2s=6;
		b3x=0;
		b3s=10;
		b4x=0;
		b4s=15;
		// width is 800 here, so enemies spawn at x 820.
		enX=width+20;
		ramiroClear=false;
		
		// Bullets move 25 pixels right each frame, so one leaves the 800-wide screen in about 25
		// frames.
		bulletSpeed=25;
		bullets= new ArrayList();
		
		lR=204; 
		
		lG=12;
		lB=11; 
		
		enemies1=new ArrayList();
		
		// A new shooting-level enemy is due every 1.5 seconds.
		tt=1500;
		ct=0;
		st=millis();
		
		backSky=loadImage("bg_sky.png");
		back0=loadImage("bg_sky1.png");
		back1=loadImage("bg_sky2.png");
		back2=loadImage("bg_sky3.png");
		back3=loadImage("bg_sky4.png");
		back4=loadImage("bg_sky5.png");
		dFly=loadImage("d_flyN.png");
		sFly=loadImage("s_flyN.png");
		sUp=loadImage("s_flyU.png");
		sDown=loadImage("s_flyD.png");
		sShoot=loadImage("s_flyS.png");
		dUp=loadImage("d_flyU.png");
		dDown=loadImage("d_flyD.png");
		dShoot=loadImage("d_flyS.png");
		
		
		// Take-off animation settings: frames 8 to 16, advancing every 50 ms.
		totalImage=17;
		playhead=8;
		act=0;
		ast=0;
		att=50;
		dans = new PImage[totalImage];
		// Only frames 7 to 16 are loaded into the 17-slot array.
		for(int i=7; i<totalImage; i++)
		dans[i] = loadImage("d_"+i+".png");
		
		shaans= new PImage[totalImage];
		for(int i=7; i<totalImage; i++)
		shaans[i] = loadImage("s_"+i+".png");
		
		 flyUp=false;
		 shaanFly=loadImage("s_flyUP.png");
		 danFly=loadImage("d_flyUP.png");
		 // Start height of the rising sprite; draw restores this same value when the take-off
		 // ends.
		 flyY=520-shaanFly.height;
		 sDead=loadImage("s_19.png");
		 dDead=loadImage("d_19.png");
		 
		 
	}

	
			/**
			 * Frames drawn on the game-over screen; Java lets fields be declared after the methods
			 * that use them.
			 */
			PImage sDead;
		PImage dDead;
	
	/**
	 * Clears to black, then runs every block whose GAMESTATE matches; the blocks are separate ifs,
	 * so a state set by an earlier block can also run a later block in the same frame.
	 */
	public void draw() {
		background(0);
		 // States 12 and 8 to 11 only draw text screens; their exits happen in keyReleased on a
		 // space release.
		 if(GAMESTATE ==12){
grad.update();
	}
		 if(GAMESTATE ==8){
			intro.update();
		}
		 if(GAMESTATE ==9){
				introKyle.update();
			}
		 if(GAMESTATE ==10){
				introRamiro.update();
			}
		 
		 if(GAMESTATE ==11){
				introJoel.update();
			}
		// Splash screen: the title is drawn in five fonts, and the two hero labels react to the
		// mouse.
		if(GAMESTATE ==0){
			image(splash, 0, 0);
			textAlign(CENTER);
		    fill(0);
		    
		    pushMatrix();
		    textFont(bask, 64);
		    text("Sha Da ",width/2,350);
		    popMatrix();
		   
		    pushMatrix();
		    textFont(edwardian, 64);
		    text("Sha Da  ",width/2,150);
		    popMatrix();
		   
		    pushMatrix();
		    textFont(felix, 64);
		    text("Sha Da ",width/2,300);
		    popMatrix();
		   
		    pushMatrix();
		    textFont(french, 64);
		    text("Sha Da ",width/2,200);
		    popMatrix();
		   
		    pushMatrix();
		    textFont(gothic, 64);
		    text("ShaDa ",width/2,250);
		    popMatrix();
		    
		    pushMatrix();
		    textFont(bask, 18);
		    text("A game by Alex Example & Sam Sample",width/2,570);
		    popMatrix();
		    
		    pushMatrix();
		    fill(sT);
		    textFont(felix, sS);
		    text("shaan",115,533);
		    popMatrix();
		    
		    pushMatrix();
		    fill(dT);
		    textFont(felix, dS);
		    text("dan",680,533);
		    popMatrix();
		    
		    // Hitbox over the left figure: hovering turns its label red at size 30, and a click
		    // picks heroType 2 and opens intro state 8, so this block stops running on the next
		    // frame.
		    if (mouseX>95 && mouseX<150 && mouseY>370 && mouseY<505){
		    	 sT= color(237,28,36);
		    	 sS=30;
		    	if(mousePressed) {heroType=2; GAMESTATE=8;}
		    }
		    else {
		    	sT=0;
		    	sS=22;
            	}
		    
		    // Hitbox over the right figure: hovering turns its label yellow at size 30, and a
		    // click picks heroType 1.
		    if (mouseX>650 && mouseX<700  && mouseY>367 && mouseY<505){
		    	dT= color(255,242,0);
		    	dS=30;
		    	if(mousePressed) {heroType=1; GAMESTATE=8;}
            }
		    else {
		    	dT=0;
		    	dS=22;
            }
		}
		// Punching level for heroType 1; state 2 below runs the same steps with shaan.
		if (GAMESTATE == 1) {
			dandead=false;
			
			// Map direction flags are cleared in keyReleased only during states 5 and 6, so keys
			// released in a level would otherwise leave the walker moving on return.
			godown= false;
					goright= false;
					goup= false;
					goleft= false;
			
			
			// Once the level is cleared the body is skipped and the exit check below sends play
			// straight back to the map.
			if (kyleClear==false) {
				
				// kanyang damages dan while dan.death is false and otherwise shaan; state 2 sets
				// dan.death the same way, and since only this level's hero is updated, the other
				// flag stays set.
				shaan.death=true;
				
					image(back, 0, 0);

					

					// While the hero is up, one kanyang spawns every 500 ms on a random side of
					// the screen.
					if (dan.death == false) {
						ect = millis();
						if (ect - est > ett) {
							kanyang k = new kanyang();
							k.init("k_");
							enemies.add(k);
							est = ect;
						}
					}

					// Each pass drops removed enemies, lets a punch hit nearby ones, and then has
					// each remaining enemy chase and attack the hero.
					if (enemies.size() > 0) {
						for (int i = 0; i < enemies.size(); i++) {
							
							
							kanyang k = (kanyang) enemies.get(i);

							if (k.remove) {
								enemies.remove(i);
							} else {
								// A punch lands on every enemy within 110 pixels during every
								// frame the punch pose lasts; injury ignores an enemy already hurt
								// or fallen.
								if (dan.current_pose.equals("punch")) {
									if (dist(k.kanx, k.kany, dan.herox, dan.heroy) < 110) {
										// Equal facing means the enemy is on the side the hero
										// faces: with the hero at x 400 facing 1 and an enemy at
										// 480, the enemy last moved with the hero to its left,
										// giving facing 1 and a hit.
										if (dan.facing == k.facing) {
											k.injury();
										}
									}
								}
								// With the hero's y at 505 and the enemy's at 450, the 110-pixel
								// range in kanyang.update covers about 95 pixels horizontally,
								// since the root of 110 squared minus 55 squared is about 95.3.
								k.update(dan.herox, dan.heroy);

							}
						}
					}

					// Switches to walking right only when right is held alone and no punch is
					// running.
					if (moveright == true && moveleft == false && punch == false) {
						// The guard keeps the animation timer from being reset on every frame the
						// key is held.
						if (!(dan.current_pose.equals("walk") && dan.facing == 1)) {
							dan.facing = 1;
							dan.current_pose = "walk";
							// Back-dating st by tt lets the walk cycle advance on the next update
							// instead of waiting a full 150 ms.
							dan.st = millis() - dan.tt;
						}
					}
					if (moveleft == true && moveright == false && punch == false) {
						if (!(dan.current_pose.equals("walk") && dan.facing == -1)) {
							dan.facing = -1;
							dan.current_pose = "walk";
							dan.st = millis() - dan.tt;
						}
					}
					// With neither direction held, a walk drops to stand; a punch in progress is
					// left to its timer.
					if (moveleft == false && moveright == false) {

						if (dan.current_pose.equals("walk")) {
							dan.current_pose = "stand";
						}
					}

					// A punch lasts ptt (450 ms) from the pst stamped in keyPressed, then clears
					// punch so walking can resume.
					if (dan.current_pose.equals("punch")) {
						pct = millis();
						if (pct - pst > ptt) {
							dan.current_pose = "stand";
							punch = false;
						}
					}

					// Drawn after the enemies so the hero is painted on top of them.
					dan.update();

					textAlign(CENTER, TOP);
					textFont(french, 30);
					fill(0);
					text(score, width / 2, 30);

					noStroke();
					fill(100, 200);
					// A grey 100-pixel bar with a red bar over it whose width equals healthpoint,
					// so 1 pixel per point; a punching kanyang removes 1 point per frame, about 18
					// over its 300 ms pose at Processing's default 60 frames per second.
					rect(20, 20, 100, 20);
					fill(255, 0, 0);
					rect(20, 20, dan.healthpoint, 20);
					// Death returns to the map with a failure counted, the score reset and health
					// refilled for the next attempt.
					if (dan.healthpoint <= 0) {

						danDeath.rewind();
						danDeath.play();
						// Moving the walker back to the map origin takes it out of the door zone,
						// which would otherwise reopen the intro on the next map frame.
						da.xMap = 0;
						da.yMap = 0;
						fs++;

						score = 0;
						GAMESTATE = 5;
						dan.healthpoint = 100;
					}
				
				
			}
			// Runs even when the level body was skipped; 15 knockouts or an earlier clear both set
			// the flag and return to map state 5.
			if (score >= 15||kyleClear) {
				

				score = 0;
				kyleClear = true;
				GAMESTATE = 5;
			}

		}
		
		// Mirror of state 1 for heroType 2, using shaan's x and y and returning to map state 6.
		if (GAMESTATE == 2) {
			godown= false;
			goright= false;
			goup= false;
			goleft= false;
			
			// Shares the state 1 clear flag, so clearing the punching level with either hero
			// counts for both.
			if (kyleClear==false) {
				
				
				// Keeps kanyang damage on shaan; dan.update does not run here, so its reset never
				// clears this flag.
				dan.death=true;
					image(back, 0, 0);

					
					
					if (shaan.death == false) {
						ect = millis();
						if (ect - est > ett) {
							kanyang k = new kanyang();
							k.init("k_");
							enemies.add(k);
							est = ect;
						}
					}

					if (enemies.size() > 0) {
						for (int i = 0; i < enemies.size(); i++) {
							
							
							kanyang k = (kanyang) enemies.get(i);

							if (k.remove) {
								enemies.remove(i);
							} else {
								if (shaan.current_pose.equals("punch")) {
									if (dist(k.kanx, k.kany, shaan.x, shaan.y) < 110) {
										if (shaan.facing == k.facing) {
											k.injury();
										}
									}
								}
								k.update(shaan.x, shaan.y);

							}
						}
					}

					if (moveright == true && moveleft == false && punch == false) {
						if (!(shaan.current_pose.equals("walk") && shaan.facing == 1)) {
							shaan.facing = 1;
							shaan.current_pose = "walk";
							shaan.st = millis() - shaan.tt;
						}
					}
					if (moveleft == true && moveright == false && punch == false) {
						if (!(shaan.current_pose.equals("walk") && shaan.facing == -1)) {
							shaan.facing = -1;
							shaan.current_pose = "walk";
							shaan.st = millis() - shaan.tt;
						}
					}
					if (moveleft == false && moveright == false) {

						if (shaan.current_pose.equals("walk")) {
							shaan.current_pose = "stand";
						}
					}

					if (shaan.current_pose.equals("punch")) {
						pct = millis();
						if (pct - pst > ptt) {
							shaan.current_pose = "stand";
							punch = false;
						}
					}

					shaan.update();

					textAlign(CENTER, TOP);
					textFont(french, 30);
					fill(0);
					text(score, width / 2, 30);

					noStroke();
					fill(100, 200);
					rect(20, 20, 100, 20);
					fill(255, 0, 0);
					rect(20, 20, shaan.healthpoint, 20);
					// Same death handling as state 1, but with shaan's sound and walker and a
					// return to state 6.
					if (shaan.healthpoint <= 0) {

						fs++;
						score = 0;
						shaanDeath.rewind();
						shaanDeath.play();
						sha.xMap=0;
						sha.yMap=0;
						GAMESTATE = 6;
						shaan.healthpoint=100;
					}
				
				
			}
			// Same win rule as state 1, returning to map state 6.
			if (score >= 15||kyleClear) {
				score = 0;
				kyleClear = true;
				GAMESTATE = 6;
			}

		}

		// Side-scrolling shooting level: parallax background, timed enemy spawns, eased vertical
		// movement, bullets, then collision and win checks.
		if(GAMESTATE ==3){
			// When already cleared, only the exit check at the end of this block runs.
			if (!ramiroClear){
				
				godown= false;
				goright= false;
				goup= false;
				goleft= false;
				
				
			// Layers are drawn back to front in this order, so each later image paints over the
			// earlier ones.
			image(backSky,0,0);
			
			// Each layer is drawn twice, side by side, so one copy fills the gap the other leaves:
			// with speed 4 and image width W, the offset reaches -W after W/4 frames and jumps
			// back to 0 where the picture looks the same.
			image(back1,b1x,0);
			image(back1,b1x+back1.width,0);
			b1x-=b1s;
			if(b1x<=-back1.width) b1x=0;

			image(back3,b3x,height/2);
			image(back3,b3x+back3.width,height/2);
			b3x-=b3s;
			if(b3x<=-back3.width) b3x=0;
			
			image(back4,b4x,-100);
			image(back4,b4x+back4.width,-100);
			b4x-=b4s;
			if(b4x<=-back4.width) b4x=0;
			
			image(back0,bX,0);
			image(back0,bX+back0.width,0);
			bX-=bS;
			if(bX<=-back0.width) bX=0;
			
			image(back2,b2x,0);
			image(back2,b2x+back2.width,0);
			b2x-=b2s;
			if(b2x<=-back2.width) b2x=0;
			

			// Spawns one enemy every 1500 ms at x 820 with a random y between 20 and 580.
			ct=millis();
			if(ct-st>tt){
				enemy foe = new enemy();
				foe.init(enX,random(20,height-20));
				enemies1.add(foe);
				st=ct;
			}
			
			// Removed enemies are dropped, and each live one moves, checks bullets and draws
			// itself in enemy.update.
			if(enemies1.size()>0){
				for(int i=0;i<enemies1.size();i++){
					enemy foe = (enemy) enemies1.get(i);
					if(foe.remove){
						enemies1.remove(i);
					}
					else{
						foe.update();
						
					}

				}
			}
			
			// Holding UP raises the speed toward 15 and moves the sprite up; the up frame is drawn
			// unless space is held.
			if(moveup==true){
			// Closes 4% of the gap to maxYSpeed each frame: from 0 the speed goes to 0.6, then 0.6
			// + (15 − 0.6) × 0.04 = 1.176, and so on toward 15.
			heroSpeedY+=(maxYSpeed-heroSpeedY)*0.04f;
			heroY-=heroSpeedY;
			if(shooting==false){
				if (heroType==1) image(dUp, heroX, heroY); 
				else if (heroType==2) image(sUp, heroX, heroY); 
			}
			}
			
			if(movedown==true){
				heroSpeedY+=(maxYSpeed-heroSpeedY)*0.04f;
				heroY+=heroSpeedY;
				if(shooting==false){
					if (heroType==1)image(dDown, heroX, heroY); 
					else if (heroType==2) image(sDown, heroX, heroY); 
				}
				
			}
			// Idle resets the speed, so the next press eases in again from 0.
			if(moveup==false && movedown==false && shooting==false){
				heroSpeedY=0;
			if (heroType==1)image(dFly, heroX, heroY); 
			if (heroType==2) image(sFly, heroX, heroY); 
			}
			
			// The shooting frame shows while space is held; the bullet fires on release in
			// keyReleased.
			if(shooting){
				if (heroType==1)image(dShoot, heroX, heroY); 
				else if (heroType==2) image(sShoot, heroX, heroY); 
				
			}
			
			// Bullets past the right edge are dropped; the rest move 25 pixels and are drawn as
			// three small rectangles in the hero's colour.
			if(bullets.size()>0){
				for(int i=0; i<bullets.size(); i++){
					PVector vector = (PVector) bullets.get(i);
					if (vector.x>width)bullets.remove(i);
					else{
						
						vector.x+=bulletSpeed;
						if (heroType==1) bulletColor=color(57, 181, 74);
						else if (heroType==2) bulletColor= color(85,85,85);
						fill(bulletColor);
						rect(vector.x,vector.y,4,2);
						rect(vector.x,vector.y-6,6,4);
						rect(vector.x,vector.y+4,6,4);
					}
				}
			}
			
			// Clamps after movement, so with height 600 the sprite's top stays between -18 and
			// 522.
			if(heroY<-18) heroY=-18;
			if(heroY>height-78) heroY=height-78;
			
		// Second pass over enemies: escapes cost a point, and touching the hero ends the run.
		if(enemies1.size()>0){
			for(int i=0;i<enemies1.size();i++){
				enemy foe = (enemy) enemies1.get(i);
				// An enemy that passes x -130 is dropped and costs a point, so the score can go
				// below zero.
				if(foe.x<=-130){
					enemies1.remove(i);
					score--;
				}
				// Contact point is (heroX+170, heroY+40), which is (200, heroY+40) since heroX
				// stays at 30; an enemy centre within 30 pixels of it kills the hero.
				if(dist(heroX+170,heroY+40,foe.x,foe.y)<30){
					fs++;
					score=0;
					// Emptying the list from the end keeps the remaining indices valid while
					// removing.
					for (int j=enemies1.size()-1; j>=0;j--){
						enemies1.remove(j);
					}
					if (heroType==1){
						
						danDeath.rewind();
						danDeath.play();
						da.xMap=0;
						da.yMap=0;
						GAMESTATE=5;
						
					}
					if (heroType==2){
						shaanDeath.rewind();
						shaanDeath.play();
						sha.xMap=0;
						sha.yMap=0;
						GAMESTATE=6;
					}
				}
			}
		}
			
			
			pushMatrix();
			fill(0);
			textAlign(CENTER);
			text("SCORE", width/2-300, 30);
			text(score, width/2, 30);	
			popMatrix();
			
			}
			// Same win rule as the punching levels, returning to the map of the current heroType.
			if (score>=15||ramiroClear){
				if (heroType==1) {ramiroClear=true;
					GAMESTATE=5; score=0;}
				if (heroType==2) {ramiroClear=true; GAMESTATE=6; score=0;}
			}
		}
		// Take-off scene: the hero's frames 8 to 16 loop on the ground until UP is released, then
		// the rising sprite climbs 7 pixels a frame and state 3 begins.
		if (GAMESTATE==32){
			image(back,0,0);
			if (heroType==1){
				act=millis();
				// Advances one frame every 50 ms and wraps from 16 back to 8.
				if (act-ast>att){
					playhead++;
					if (playhead>16) playhead=8;
					ast=millis();
					}
				// Centred horizontally with the frame's bottom on y 520.
				if (flyUp==false)image(dans[playhead],width/2-dans[playhead].width/2,520-dans[playhead].height);
				else if (flyUp==true){
					// flyY decreases by 7 each frame and is read only by this draw.
					image(danFly,width/2-danFly.width/2,flyY);
					flyY-=7;
				}
				}
				else if (heroType==2){
					act=millis();
					if (act-ast>att){
						playhead++;
						if (playhead>16) playhead=8;
						ast=millis();
						}
					 if (flyUp==false)image(shaans[playhead],width/2-shaans[playhead].width/2,520-shaans[playhead].height);
					 else if (flyUp==true){
							image(shaanFly,width/2-shaanFly.width/2,flyY);
							flyY-=7;
						}
					
				}
			pushMatrix();
			fill(0);
			textFont(french, 44);
			textAlign(CENTER);
			text("PRESS UP TO FLY", width/2, height-50);
			popMatrix();
			
			// The climb covers 540 pixels whatever the sprite's height, from 520 − H to −20 − H,
			// so it takes 78 frames before state 3 starts.
			if(flyY<=-20-shaanFly.height){
				GAMESTATE=3;
				// Restores the take-off start values so a later visit plays from the beginning.
				flyY=520-shaanFly.height;
				flyUp=false;
				playhead=8;
				
			}
			}
		
			// Game-over screen showing the current hero's fallen frame.
			if (GAMESTATE==4){
				image(back,0,0);
				if (heroType==1) image(dDead,width/2-dDead.width/2,height/3);
				if (heroType==2) image(sDead,width/2-sDead.width/2,height/3);
				pushMatrix();
				fill(0);
				textFont(bask, 64);
				textAlign(CENTER);
				text("DROP OUT!!!", width/2, height/2);
				popMatrix();
				
				pushMatrix();
				textFont(bask, 64);
				textAlign(CENTER);
				fill(237,28,36);
				text("GAME OVER", width/2, 495);
				popMatrix();
				
				
			}
			// Checked after the level and take-off blocks but before the map blocks, so with fs at
			// 3 or more the map never draws and every frame ends on state 4 whatever a key set.
			if (fs>=3) GAMESTATE=4;
			
		// Map state for heroType 1: loops the track, maps arrow flags to a walker pose, then draws
		// the map, walker and lives panel.
		if(GAMESTATE==5){
			
			
			// isPlaying goes false when the loop is stopped, so the track is restarted on the next
			// map frame.
			if ( danTrack != null && !danTrack.isPlaying() )
            {
                danTrack.loop();
            }
			
			// Right held without left: facing -1 makes walk subtract 5 from xMap each frame, so
			// the map slides left and the walker appears to go right.
			if (goright==true&&goleft==false){
				// Each pose is set only when it changes, so the walk timer is not reset on every
				// frame.
				if (godown==false&&goup==false&&goleft==false&&!da.current_pose.equals("walk")){
					da.facing=-1;
					da.current_pose="walk";
					da.st=millis()-da.tt;
				}
				// Up and right: facing -1 and facingH 1 make walkDUp add −5 to xMap and +5 to
				// yMap, moving diagonally up and to the right.
				if (goup==true&&godown==false&&goleft==false&&!da.current_pose.equals("walkDUp")){
					da.facing=-1;
					da.facingH=1;
					da.current_pose="walkDUp";
					da.st=millis()-da.tt;
				}
				// Down and right: walkDDown subtracts xspeed*facing, so facing 1 gives −5 on xMap,
				// and facingH −1 gives −5 on yMap.
				if (goup==false&&godown==true&&goleft==false&&!da.current_pose.equals("walkDDown")){
					da.facing=1;
					da.facingH=-1;
					da.current_pose="walkDDown";
					da.st=millis()-da.tt;
				}
			}
			else if(goleft==true&&goright==false){
				if (godown==false&&goup==false&&goright==false&&!da.current_pose.equals("walk")){
					da.facing=1;
					da.current_pose="walk";
					da.st=millis()-da.tt;
				}
				if (goup==true&&godown==false&&goright==false&&!da.current_pose.equals("walkDUp")){
					da.facing=1;
					da.facingH=1;
					da.current_pose="walkDUp";
					da.st=millis()-da.tt;
				}
				if (goup==false&&godown==true&&goright==false&&!da.current_pose.equals("walkDDown")){
					da.facing=-1;
					da.facingH=-1;
					da.current_pose="walkDDown";
					da.st=millis()-da.tt;
				}
			}
			else if(goup==true&&godown==false&&goleft==false&&goright==false){
				// Up alone: walkUp adds yspeed*facing, so facing 1 raises yMap by 5 and the map
				// slides down.
				if (!da.current_pose.equals("walkUp")){
					da.facing=1;
					da.current_pose="walkUp";
					da.st=millis()-da.tt;
				}
			}
			else if(godown==true&&goup==false&&goleft==false&&goright==false){
				// Down alone: facing −1 lowers yMap by 5 per frame.
				if (!da.current_pose.equals("walkDown")){
					da.facing=-1;
					da.current_pose="walkDown";
					da.st=millis()-da.tt;
				}
			}
			else {
				// No keys or conflicting keys: each walk pose drops to its matching stand pose, so
				// the walker keeps the direction it last faced.
				if (da.current_pose.equals("walk")) da.current_pose="stand";
				if (da.current_pose.equals("walkUp")) da.current_pose="standUp";
				if (da.current_pose.equals("walkDown")) da.current_pose="standDown";
				if (da.current_pose.equals("walkDUp")) da.current_pose="standDUp";
				if (da.current_pose.equals("walkDDown")) da.current_pose="standDDown";
			}
			// The map is drawn before the walker, so the walker stays on top at the screen centre.
			mainMap.update(da.xMap, da.yMap);
			da.update();
			life.update();
			
			
			}
	// Map state for heroType 2, the same steps as state 5 using sha and its own track.
	if(GAMESTATE==6){
			
			
			if ( shaanTrack != null && !shaanTrack.isPlaying() )
            {
                shaanTrack.loop();
            }
		// Same key-to-pose rules as state 5, applied to sha.
		if (goright==true&&goleft==false){
			if (godown==false&&goup==false&&goleft==false&&!sha.current_pose.equals("walk")){
				sha.facing=-1;
				sha.current_pose="walk";
				sha.st=millis()-sha.tt;
			}
			if (goup==true&&godown==false&&goleft==false&&!sha.current_pose.equals("walkDUp")){
				sha.facing=-1;
				sha.facingH=1;
				sha.current_pose="walkDUp";
				sha.st=millis()-sha.tt;
			}
			if (goup==false&&godown==true&&goleft==false&&!sha.current_pose.equals("walkDDown")){
				sha.facing=1;
				sha.facingH=-1;
				sha.current_pose="walkDDown";
				sha.st=millis()-sha.tt;
			}
		}
		else if(goleft==true&&goright==false){
			if (godown==false&&goup==false&&goright==false&&!sha.current_pose.equals("walk")){
				sha.facing=1;
				sha.current_pose="walk";
				sha.st=millis()-sha.tt;
			}
			if (goup==true&&godown==false&&goright==false&&!sha.current_pose.equals("walkDUp")){
				sha.facing=1;
				sha.facingH=1;
				sha.current_pose="walkDUp";
				sha.st=millis()-sha.tt;
			}
			if (goup==false&&godown==true&&goright==false&&!sha.current_pose.equals("walkDDown")){
				sha.facing=-1;
				sha.facingH=-1;
				sha.current_pose="walkDDown";
				sha.st=millis()-sha.tt;
			}
		}
		else if(goup==true&&godown==false&&goleft==false&&goright==false){
			if (!sha.current_pose.equals("walkUp")){
				sha.facing=1;
				sha.current_pose="walkUp";
				sha.st=millis()-sha.tt;
			}
		}
		else if(godown==true&&goup==false&&goleft==false&&goright==false){
			if (!sha.current_pose.equals("walkDown")){
				sha.facing=-1;
				sha.current_pose="walkDown";
				sha.st=millis()-sha.tt;
			}
		}
		else {
			if (sha.current_pose.equals("walk")) sha.current_pose="stand";
			if (sha.current_pose.equals("walkUp")) sha.current_pose="standUp";
			if (sha.current_pose.equals("walkDown")) sha.current_pose="standDown";
			if (sha.current_pose.equals("walkDUp")) sha.current_pose="standDUp";
			if (sha.current_pose.equals("walkDDown")) sha.current_pose="standDDown";
		}
		mainMap.update(sha.xMap, sha.yMap);
		sha.update();
		life.update();
		
		
		}

	// Shared map overlay for both heroes, drawn after the walker and positioned from mainMap's
	// stored offset so it scrolls with the map.
	if(GAMESTATE==5||GAMESTATE==6){
		// This runs on every map frame, so leftover shooting-level enemies are gone before a level
		// is entered again.
		for (int i=0; i<enemies1.size();i++){
			enemies1.remove(i);
		}
		
		// Leftover kanyang enemies are dropped while on the map.
		if(enemies.size()>0){
			for(int i=0;i<enemies.size();i++){
				kanyang k = (kanyang) enemies.get(i);
				k.remove=true;
				if(k.remove){
					enemies.remove(i);
				}
			}
		}
		
			// Clears the shooting flags so a later flight starts with the hero still.
			movedown=false;
			 moveup=false;
			// Same anchor as Main.update (xMove+240, yMove−1460), so the overlay lines up with the
			// map image.
			image(over, mainMap.xMove+240, mainMap.yMove-1460);
			// The final area shows as locked until both level flags are set; the same rule blocks
			// the exit in the walker classes.
			if(!ramiroClear||!kyleClear){
				image(last, mainMap.xMove+250, mainMap.yMove-1460);
				
				pushMatrix();
				textFont(french, 42);
				fill(255);
				textAlign(LEFT);
				text("Thesis", mainMap.xMove+460, mainMap.yMove-1380);
				text("Show", mainMap.xMove+465, mainMap.yMove-1340);
				textFont(felix, 36);
				fill(255,0,0);
				text("LOCKED",mainMap.xMove+425, mainMap.yMove-1300);
				
				
				popMatrix();
			}
			
			
			// Each class area shows its course label, or PASSING GRADE once its clear flag is set.
			if(ramiroClear){
			
			textFont(felix, 36);
			fill(0,255,0);
			text("PASSING", mainMap.xMove+1510, mainMap.yMove-165);
			text("GRADE", mainMap.xMove+1510, mainMap.yMove-125);
			
			}
			
			if (!ramiroClear) {
				textFont(french, 42);
				fill(255);
				textAlign(LEFT);
				text("Creative", mainMap.xMove + 1510, mainMap.yMove - 165);
				text("Thinking", mainMap.xMove + 1510, mainMap.yMove - 125);
			}
			
			
			
			// Labels for the punching-level area, placed 1090 and 1050 pixels above the map's y
			// offset.
			if(kyleClear){
				
				textFont(felix, 36);
				fill(0,255,0);
				textAlign(LEFT);
				text("PASSING", mainMap.xMove+1510, mainMap.yMove-1090);
				text("GRADE", mainMap.xMove+1510, mainMap.yMove-1050);
				}
			
			if (!kyleClear) {
				textFont(french, 42);
				fill(255);
				textAlign(LEFT);
				text("Code for", mainMap.xMove + 1510, mainMap.yMove -1090);
				text("Games", mainMap.xMove + 1510, mainMap.yMove - 1050);
			}
			
		
			// Labels for the third area, driven by joelClear.
			if(joelClear){
				
				textFont(felix, 36);
				fill(0,255,0);
				textAlign(LEFT);
				text("PASSING", mainMap.xMove+660, mainMap.yMove-700);
				text("GRADE", mainMap.xMove+660, mainMap.yMove-660);
				}
			
			if (!joelClear) {
				textFont(french, 42);
				fill(255);
				textAlign(LEFT);
				text("Physical", mainMap.xMove + 660, mainMap.yMove - 720);
				text("Computing", mainMap.xMove + 660, mainMap.yMove - 680);
				
				
				fill(255,0,0);
				text("No Class",mainMap.xMove+660, mainMap.yMove-640);
			}
	}
	}
	
	/**
	 * Sets held-key flags only in the states that read them, and starts punches and shooting on
	 * space.
	 */
	public void keyPressed() {
		
		// Pressing k in any state jumps straight to the shooting level.
		if (key == 'k') GAMESTATE = 3;
		
		
		// Left and right are set only in the punching states, but keyReleased clears them in any
		// state.
		if (keyCode == LEFT && (GAMESTATE==1||GAMESTATE==2) ) moveleft = true;
		
		if (keyCode == RIGHT && (GAMESTATE==1||GAMESTATE==2)) moveright = true;
		
		// UP and DOWN drive the flight only in state 3.
		if (GAMESTATE==3){
			if (keyCode == UP) moveup = true;
			
			if (keyCode == DOWN) movedown = true;
			
		}

		

		// keyCode 32 is the space bar.
		if (keyCode == 32) {
			if (GAMESTATE == 1) {
				// The guard keeps key auto-repeat from restarting the 450 ms punch timer and
				// replaying the sound.
				if(!dan.current_pose.equals("punch")){
				danPunch.rewind();
				danPunch.play();
				punch = true;
				dan.current_pose = "punch";
				pst = millis();
			}
			}
			if (GAMESTATE == 2) {
				if(!shaan.current_pose.equals("punch")){
					shaanPunch.rewind();
					shaanPunch.play();
					punch = true;
					shaan.current_pose = "punch";
					pst = millis();
				}
				}
			
			// Only the shooting pose is shown here; the bullet is created when space is released.
			if(GAMESTATE==3) shooting=true; 

		}
		
		// Arrow flags for the map walker, read by the pose logic in states 5 and 6.
		if(GAMESTATE == 5 || GAMESTATE==6 ){
			if (keyCode == LEFT ) goleft = true;
			
			if (keyCode == RIGHT )goright = true;
			
			if (keyCode == UP ) goup = true;
			
			
			if (keyCode == DOWN ) godown = true;
			
			
		}
		
	}

	/**
	 * Clears flags and handles every transition done on key release, in order; a state set by an
	 * earlier check can trigger a later one in the same call.
	 */
	public void keyReleased() {
		// Cleared in any state, so a release during a state change still stops the walk.
		if (keyCode == LEFT) moveleft = false;

		if (keyCode == RIGHT) moveright = false;

		// Each space release in flight fires one bullet from (heroX+145, heroY+35), which is x 175
		// for the fixed heroX.
		if(keyCode==32&&GAMESTATE==3){
			PVector vector = new PVector();
			vector.x= heroX+145;
			vector.y= heroY+35;
			bullets.add(vector);
			shooting=false;
			if(heroType==1){
			danLaser.rewind();
			danLaser.play();
			}
			if(heroType==2){
			shaanLaser.rewind();
			shaanLaser.play();
			}
		}
		
		if(GAMESTATE==3){
			if (keyCode == UP) moveup=false;
			
			if(keyCode==DOWN) movedown=false;
			
		}
		// Checked before the state 10 transition below, so the release that opens the take-off
		// cannot also launch it.
		if (GAMESTATE==32){
			if(keyCode==UP)flyUp=true;
		}
		
		// On the map, p sets all three clear flags and o clears them.
		if (GAMESTATE == 5 ||GAMESTATE==6 ) {
					if(key == 'p'){
						ramiroClear=true;
						joelClear=true;
						kyleClear=true;
					}
					if(key == 'o'){
						ramiroClear=false;
						joelClear=false;
						kyleClear=false;
					}
			if (keyCode == LEFT) goleft = false;

			if (keyCode == RIGHT) goright = false;

			if (keyCode == UP) goup = false;

			if (keyCode == DOWN) godown = false;
			
		}
		// s and d switch to the map state of that hero from any state, without changing heroType.
		if (key=='s') GAMESTATE=6;
		
		if (key=='d') GAMESTATE=5;
		
		 // Releasing space on the opening intro goes to the map of the chosen hero.
		 if(GAMESTATE ==8 && keyCode==32){
			
				if(heroType==1) GAMESTATE=5;
				if(heroType==2) GAMESTATE=6;
			
		}
		 // Releasing space on the state 9 screen opens the punching level for the current hero.
		 if (GAMESTATE ==9 && keyCode==32){
			 if (heroType==1) GAMESTATE=1;
			if (heroType==2)GAMESTATE=2;
		 }
		 // Releasing space on the state 10 screen opens the take-off scene for either hero.
		 if (GAMESTATE ==10 && keyCode==32){
			 
				GAMESTATE=32;
			}
		
	}

	/**
	 * Failure panel: three grey F marks 30 pixels apart, with the first fs of them redrawn in red.
	 */
	class Lives{
		int x,y;
	
	public void init(){
		x=15;
		y=37;
	}
	
	
	/**
	 * Drawn after the map each frame; with fs at 2, the marks at x 15 and 45 turn red and the one
	 * at 75 stays grey.
	 */
	public void update(){
		noStroke();
		fill(255,150);
		rect(10,10,95,30);
		pushMatrix();
		textAlign(LEFT);
		textFont(french, 36);
		fill(100);
		text("F", x,y);
		text("F",x+30,y);
		text("F", x+60,y);
		
		// Each test repaints one mark, so fs above 3 still shows only three red marks.
		if (fs>0){fill(255,0,0);
			text("F", x,y);}
		if (fs>1){fill(255,0,0);
			text("F", x+30,y);}
		if (fs>2){fill(255,0,0);
		text("F", x+60,y);}
	
		popMatrix();
	}
	}
	
	/**
	 * End screen shown in state 12, when the walker goes past the map's bottom exit.
	 */
	class Graduation{
		PFont french ;
		PImage back, dan, shaan;
		
		public void init(){
			dan=loadImage("d_20.png");
			shaan=loadImage("s_20.png");
			back= loadImage("bg_sky.png");
			french = loadFont("french.vlw");
		}

		/**
		 * Shows the congratulations text and the chosen hero's frame 20 centred below mid-screen,
		 * with its name under it.
		 */
		public void update(){
			image(back, 0,0);
			textFont(french, 64);
			textAlign(CENTER);
			fill(0);
			text("Congratulations!", width/2, 100);
			textSize(48);
			text("You have suffered through the classes", width/2, 165);
			text("and beaten the odds!", width/2, 230);
			if(heroType==1){
				image(dan,width/2-dan.width/2, height/2);
				text("Dan", width/2, height/2+dan.height+30);
			}
			if(heroType==2){
				image(shaan,width/2-shaan.width/2, height/2);
				text("Shaan", width/2, height/2+shaan.height+30);
			}
		}

	}
	
	/**
	 * Opening text screen for state 8; it loads its own copies of the fonts and images.
	 */
	class Introduction{
		
		PFont bask; 
	    PFont edwardian;
	    PFont felix;
	    PFont french;
	    PFont gothic;
	    PImage back;
PImage kyle;
		
		
		
		public void init(){
			bask = loadFont("bask.vlw"); 
	        edwardian = loadFont("edwardian.vlw");
	        felix = loadFont("felix.vlw");
	        french = loadFont("french.vlw");
	        gothic = loadFont("gothic.vlw");
	        back=loadImage("bg_sky.png");
	        kyle=loadImage("kyle.png");
		}
		
		/**
		 * The hero's name is printed at x 315 after the greeting, chosen by heroType.
		 */
		public void update(){
			image(back, 0,0);
			image(kyle, 0,0);
			textFont(french, 44);
			fill(0);
			textAlign(LEFT);
			text("Welcome to Parson's", 40, 165);
			
			if(heroType==1) text("Dan.", 315, 165);
			if(heroType==2) text("Shaan.", 315, 165);
			
			
			text("Go to your classes! You need a", 40, 235);
			text("passing grade in EVERY class", 40, 305);
			text("to unlock thesis and graduate!", 40, 365);
			text("Don't fail too many times or ", 40, 430);
			text("you will get kicked out!", 40, 495);
			
			
			
			text("Hurry! Press space and go!", 40, 565);
		}
		
		
	}
	
	/**
	 * Text screen for state 9, shown when the walker enters the punching-level door; space release
	 * starts the level.
	 */
	class IntroductionKyle{
		
		PFont bask; 
	    PFont edwardian;
	    PFont felix;
	    PFont french;
	    PFont gothic;
	    PImage back;
PImage kyle;
		
		
		
		public void init(){
			bask = loadFont("bask.vlw"); 
	        edwardian = loadFont("edwardian.vlw");
	        felix = loadFont("felix.vlw");
	        french = loadFont("french.vlw");
	        gothic = loadFont("gothic.vlw");
	        back=loadImage("bg_sky.png");
	        kyle=loadImage("kyle.png");
		}
		
		/**
		 * Shows the taunt, the goal of 15 knockouts and the controls; textSize(32) shrinks the
		 * later lines.
		 */
		public void update(){
			image(back, 0,0);
			image(kyle, 0,0);
			textFont(french, 44);
			fill(0);
			textAlign(LEFT);
			text("Take those headphoens off", 40, 165);
			
			if(heroType==1) text("Dan!", width/2, 165);
			if(heroType==2) text("Shaan!", width/2, 165);
			
			
			text("You will never pass my class!", 40, 235);
			text("Get ready for an F!", 40, 305);
			
			
			textSize(32);
			
			text("RIGHT and LEFT to move", 40, 495);
			text("SPACE to punch", 40, 530);
			text("Knock Out 15 Kyles", 40, 430);
			
			
			text("Hurry! Press space and go!", 40, 565);
		}
		
		
	}
	
	/**
	 * Text screen for state 10, shown at the shooting-level door; space release starts the
	 * take-off.
	 */
	class IntroductionRamiro{
		
		PFont bask; 
	    PFont edwardian;
	    PFont felix;
	    PFont french;
	    PFont gothic;
	    PImage back;
PImage kyle;
		
		
		
		public void init(){
			bask = loadFont("bask.vlw"); 
	        edwardian = loadFont("edwardian.vlw");
	        felix = loadFont("felix.vlw");
	        french = loadFont("french.vlw");
	        gothic = loadFont("gothic.vlw");
	        back=loadImage("bg_sky.png");
	        kyle=loadImage("kyle.png");
		}
		
		public void update(){
			image(back, 0,0);
			image(kyle, 0,0);
			textFont(french, 44);
			fill(0);
			textAlign(LEFT);
			text("Ramiro thinks with his head.", 40, 165);
			
			
			text("beat him by shooting your lasers!", 40, 235);
			
			
			textSize(32);
			text("UP and DOWN to move", 40, 495);
			text("SPACE to shoot", 40, 530);
			text("Shoot 15 Ramiros", 40, 430);
			
			text("Hurry! Press space and go!", 40, 565);
		}
		
		
	}
	
	/**
	 * Text screen drawn in state 11, with the same text as the opening screen.
	 */
	class IntroductionJoel{
		
		PFont bask; 
	    PFont edwardian;
	    PFont felix;
	    PFont french;
	    PFont gothic;
	    PImage back;
PImage kyle;
		
		
		
		public void init(){
			bask = loadFont("bask.vlw"); 
	        edwardian = loadFont("edwardian.vlw");
	        felix = loadFont("felix.vlw");
	        french = loadFont("french.vlw");
	        gothic = loadFont("gothic.vlw");
	        back=loadImage("bg_sky.png");
	        kyle=loadImage("kyle.png");
		}
		
		public void update(){
			image(back, 0,0);
			image(kyle, 0,0);
			textFont(french, 44);
			fill(0);
			textAlign(LEFT);
			text("Welcome to Parson's", 40, 165);
			
			if(heroType==1) text("Dan.", 315, 165);
			if(heroType==2) text("Shaan.", 315, 165);
			
			
			text("Go to your classes! You need a", 40, 235);
			text("passing grade in EVERY class", 40, 305);
			text("to unlock thesis and graduate!", 40, 365);
			text("Don't fail too many times or ", 40, 430);
			text("you will get kicked out!", 40, 495);
			
			
			text("Hurry! Press space and go!", 40, 565);
		}
		
		
	}
	
	/**
	 * Draws the two map layers at the walker's offset and keeps that offset for the overlay in
	 * draw.
	 */
	class Main{
		float xMove, yMove;
		PImage main, back;
		
		public void init(){
			main = loadImage("bg1.png");
			back= loadImage("bg0.png");
			
		}
		/**
		 * Both layers are anchored at (xMove+240, yMove−1460); at offset (0, 0) the walker at
		 * screen (400, 300) stands over image pixel (160, 1760).
		 */
		public void update(float xMove, float yMove){
			this.xMove=xMove;
			this.yMove=yMove;
			// back is drawn first so main paints over it.
			image(back, this.xMove+240, this.yMove-1460);
			image(main, this.xMove+240, this.yMove-1460);
			
		}
	}
	
	/**
	 * Shooting-level enemy: drifts left, toggles between two frames, dies when a bullet comes
	 * within 40 pixels, then fades out on frame 2 before its removal.
	 */
	class enemy{
		PImage[]img;
		boolean alive, remove;
		float x,y,xspeed;
		int ct,st,tt;
		String current_pose;
		int totalImage,boom,playhead,act,ast,att;
		String prefix;
		
		/**
		 * Loads r_0 to r_2 for each new enemy and starts it alive at the given point.
		 */
		public void init(float x, float y){
			prefix="r_";
			totalImage=3;
			img= new PImage[totalImage];
			for(int i=0; i<totalImage; i++)
				img[i]=loadImage(prefix+i+".png");
			// Moves 3 to 8 pixels left per frame, so crossing the 950 pixels from x 820 to −130
			// takes between 119 and 317 frames.
			xspeed=random(-8,-3);
			this.x=x;
			this.y=y;
			ct=0;
			st=0;
			tt=1000;
			alive=true;
			remove=false;
			
		}
		
		
		
		/**
		 * While alive it moves, animates and tests bullets; once hit it only runs the fade until
		 * remove is set.
		 */
		public void update(){
			
			if (alive){
			x+=xspeed;
			
			act=millis();
			// att is never assigned, so it stays 0 and the frame toggles between 0 and 1 whenever
			// a millisecond has passed.
			if(act-ast>att){
				playhead++;
				if (playhead>1) playhead=0;
				ast=millis();
			}
			image(img[playhead],x-img[playhead].width/2, y-img[playhead].height/2);
			
			// The first bullet within 40 pixels of the centre kills the enemy, adds a point and is
			// removed.
			if (bullets.size()>0){
				for(int i=0;i<bullets.size();i++){
					PVector vector = (PVector) bullets.get(i);
					if(dist(vector.x,vector.y,x,y)<40){
						
						alive=false;
						score++;
						bullets.remove(i);
						
						st=millis();
						// Stopping at the first hit means one bullet is spent per kill and the
						// loop does not continue over the shrunk list.
						break;
					}
				}
			}
			
		}else{playhead = 0;
			// The fade runs from the death time st for tt (1000 ms).
			ct=millis();
				if(ct-st<tt){
				// fade out over tt milliseconds
				int d = (int )((1-(ct-st)*1.0f/tt)*255);
				// Alpha falls linearly from 255: 250 ms after death it is (1 − 0.25) × 255 =
				// 191.25, cast to 191.
				tint(255,d);
				image(img[2],x-img[2].width/2, y-img[2].height/2);
				// Resets the tint so later images this frame are drawn opaque.
				tint(255,255);
				}
				else remove = true;
			}
			}
	}
	
	/**
	 * Top-down map walker for heroType 2: it stays at the screen centre and moves by changing xMap
	 * and yMap, which walls then clamp and door zones turn into state changes.
	 */
	class shaanTop {
		String current_pose;//string of words from parameters of direction
		int facing;// -1 or 1 to lock in direction
		int facingH;
		int playhead;//sprite playhead
		int playheadUp;
		int playheadDown;
		int playheadDUp;
		int playheadDDown;
		float x;//center of image x
		float y;//base of image y
		float xspeed;//map speed x position
		float yspeed;//map speed y position
				float xMap;// x position of map
		float yMap;// y position of map
		int ct;//clock tick
		int st;//saved time
		int tt;//threshold
		PImage standImg;//place holder default standing image
		int dimension;// pixel count of the standing image
		/**
		 * Filled with the integers 0 to dimension−1, one per pixel of frame 0.
		 */
		ArrayList simple;// integers from 0 to dimension
		PImage[] sprites;// array reading images
		int totalImage;// number of images to read
		int walk_end;// last image to read in walking animation
		int walk_start;// first image to read in walking animation
		int walk_startUp;
		int walk_startDown;
		int walk_endUp;
		int walk_endDown;
		int walk_startDUp;
		int walk_startDDown;
		int walk_endDUp;
		int walk_endDDown;
		String pre;

		/**
		 * The frame layout is fixed: 0–3 down, 4–7 up, 8–11 sideways, 12–15 diagonal up and 16–19
		 * diagonal down, each with its own playhead.
		 */
		public void init(String pre) {
			
			// Twenty frames are loaded from the prefix, ts_0.png to ts_19.png with the prefix
			// setup passes.
			totalImage=20;
			walk_start=8;
			walk_startUp=4;
			walk_startDown=0;
			walk_startDUp=12;
			walk_startDDown=16;
			walk_endUp=7;
			walk_endDUp=15;
			walk_endDDown=19;
			walk_endDown=3;
			walk_end=11;
			this.pre = pre;
			sprites = new PImage[totalImage];
			
			for (int i = 0; i < totalImage; i++)
				sprites[i] = loadImage(this.pre + i + ".png");
			
			standImg = loadImage(this.pre + "0.png");
			dimension = standImg.width * standImg.height;
			simple = new ArrayList();
			// A list of about one entry per pixel, sized from frame 0's width times height.
			for (int i = 0; i < dimension; i++) {
				simple.add(i);
			}
			// Screen centre, (400, 300) on the 800 by 600 canvas; frames are drawn with their
			// bottom edge on y.
			x = width / 2;
			y = height / 2;
			xMap=0;
			yMap=0;
			 current_pose = "stand";
			 playhead = walk_start;
			 playheadUp = walk_startUp;
			 playheadDown = walk_startDown;
			 playheadDUp = walk_startDUp;
			 playheadDDown = walk_startDDown;
			 facing=1;
			xspeed = 5;
			yspeed= 5;
			ct=0;
			st=0;
			tt=150;
		}

		/**
		 * Draws the current pose, moves the map offset for a walk pose, then applies wall clamps,
		 * door zones and exit checks to the new offset.
		 */
		public void update() {
			if (current_pose.equals("stand")) {

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[walk_start], -sprites[walk_start].width/2,-sprites[walk_start].height);
				popMatrix();

			}
			
			// The straight up and down stand frames are drawn without the facing flip.
			if (current_pose.equals("standUp")) {

				pushMatrix();
				translate(x, y);
				image(sprites[walk_startUp], -sprites[walk_startUp].width/2,-sprites[walk_startUp].height);
				popMatrix();

			}
			if (current_pose.equals("standDown")) {

				pushMatrix();
				translate(x, y);
				image(sprites[walk_startDown], -sprites[walk_startDown].width/2,-sprites[walk_startDown].height);
				popMatrix();

			}
			if (current_pose.equals("standDUp")) {

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[walk_startDUp], -sprites[walk_startDUp].width/2,-sprites[walk_startDUp].height);
				popMatrix();

			}
			if (current_pose.equals("standDDown")) {

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[walk_startDDown], -sprites[walk_startDDown].width/2,-sprites[walk_startDDown].height);
				popMatrix();

			}
			// Sideways walk moves xMap by 5 × facing and advances frames 8 to 11 every 150 ms.
			if (current_pose.equals("walk")) {
				// xMap changes before the wall checks below, so a step into a wall is undone in
				// the same frame.
				xMap += xspeed * facing;
				ct = millis();
				if (ct - st > tt) {
					playhead++;
					if (playhead > walk_end)
						playhead = walk_start;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playhead],-sprites[playhead].width/2, -sprites[playhead].height );
				popMatrix();
				
			}
			if (current_pose.equals("walkUp")) {
				// walkUp and walkDown share this rule; draw sets facing to 1 for up and −1 for
				// down, giving +5 or −5 on yMap.
				yMap+= yspeed*facing;
				ct = millis();
				if (ct - st > tt) {
					playheadUp++;
					if (playheadUp > walk_endUp)
						playheadUp = walk_startUp;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playheadUp],-sprites[playheadUp].width/2, -sprites[playheadUp].height );
				popMatrix();
				
			}
			if (current_pose.equals("walkDown")) {
				yMap+= yspeed*facing;
				ct = millis();
				if (ct - st > tt) {
					playheadDown++;
					if (playheadDown > walk_endDown)
						playheadDown = walk_startDown;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playheadDown],-sprites[playheadDown].width/2, -sprites[playheadDown].height );
				popMatrix();
				
			}
			// Diagonal up moves both axes: facingH sets the y direction and facing the x
			// direction.
			if (current_pose.equals("walkDUp")) {
				yMap+= yspeed*facingH;
				xMap+= xspeed*facing;
				ct = millis();
				if (ct - st > tt) {
					playheadDUp++;
					if (playheadDUp > walk_endDUp)
						playheadDUp = walk_startDUp;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playheadDUp],-sprites[playheadDUp].width/2, -sprites[playheadDUp].height );
				popMatrix();
				
			}
			// Diagonal down subtracts on x, so facing 1 moves xMap by −5.
			if (current_pose.equals("walkDDown")) {
				yMap+= yspeed*facingH;
				xMap-= xspeed*facing;
				ct = millis();
				if (ct - st > tt) {
					playheadDDown++;
					if (playheadDDown > walk_endDDown)
						playheadDDown = walk_startDDown;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playheadDDown],-sprites[playheadDDown].width/2, -sprites[playheadDDown].height );
				popMatrix();
				
			}
		
			// map walls
			if (xMap>95){
				// Each wall is a check on a narrow band of offsets that snaps the offset back to
				// the band's edge; xMap cannot exceed 95.
				xMap=95;
			}
			// A wall at yMap 210 for xMap between −505 and 100: walking up from 200 to 215 lands
			// in the 210–240 band and is put back to 210; the 30-pixel band is wider than the
			// 5-pixel step, so it cannot be skipped.
			if (xMap<100 && xMap>-505&&yMap>210&&yMap<240){
				yMap=210;
				}
			if (xMap>-510&&xMap<-500){
			if(yMap>205&&yMap<925)xMap=-510;
			if(yMap>955&&yMap<1210)xMap=-510;
			}
			if(yMap<930&&xMap>-505&&xMap<-100&&yMap>910){
				yMap=930;
			}
			if(yMap>950&&xMap>-505&&xMap<-100&&yMap<960){
				yMap=950;
			}
			if(xMap<100&&xMap>-510&&yMap<1215&&yMap>1200){
				yMap=1215;
			}
			if(xMap>10&&xMap<100&&yMap>1440){
				yMap=1440;
			}
			if(yMap>1445)	
			{	if(xMap>5){
				xMap=5;
			}	
				if(xMap<-165&&xMap>-175)xMap=-165;
			}
			if (xMap<-170&&xMap>-825&&yMap>1440){
				yMap=1440;
			}
			if (xMap<-815&&yMap>1380){
				xMap=-815;
			}
			if (xMap<-820&&xMap>-1025&&yMap>1375){
				yMap=1375;
			}
			if (xMap<-1015&&yMap<1380&&yMap>1340){
				xMap=-1015;
			}
			if (yMap>1335&&xMap<-1020 ){
				yMap=1335;
			}
			if (yMap<1325&&yMap>1310&&xMap<-950){
				yMap=1325;
			}
			
			// Past xMap −950 the walker is held at −950 except in the gaps yMap 390–420 and above
			// 1320, which lead toward the door zones.
			if (xMap<-950){
				if (yMap<1320&&yMap>420){
					xMap=-950;
				}
				if (yMap<390){
					xMap=-950;
				}
				if (yMap<400&&yMap>392)yMap=400;
				if (yMap>415&&yMap<422)yMap=415;
			}
			// Top edge walls: yMap is kept at 45 or above in the middle stretch and at −20 or
			// above near the right, and xMap at −190 or above where yMap is under 45.
			if(yMap<45&&xMap>-955&&xMap<-195){
				yMap=45;
			}
			if(yMap<-20&&xMap>-199){
				yMap=-20;
			}
			if(xMap<-190&&yMap<45){
				xMap=-190;
			}
			// class doors
			if (xMap<-1045&&yMap<425 && yMap >380&&!ramiroClear)
			{
				// Entering xMap below −1045 with yMap between 380 and 425 opens the state 10
				// screen while the shooting level is uncleared.
				GAMESTATE=10;
			}
			if (xMap>-425&&yMap<950&&yMap>920){
				
			}
			if (xMap<-1045&&yMap<1345 && yMap >1315&&!kyleClear)
			{
				// The band at yMap 1315–1345 past xMap −1045 opens the state 9 screen while the
				// punching level is uncleared.
				GAMESTATE=9;
			}
			
			// Holds yMap at 1440 across the exit until both level flags are set.
			if((!ramiroClear||!kyleClear)&&yMap>1440&&xMap<90&&xMap>-400){
				yMap=1440;
			}
			
			// Walking past yMap 1550 ends the game with the state 12 end screen.
			if(yMap>1550){
				GAMESTATE=12;
			}
			// After a clear, the door band becomes a wall at xMap −1015, so the walker can no
			// longer reach the −1045 trigger.
			if (ramiroClear&&xMap<-1015&&yMap<425 && yMap >380)xMap=-1015;
			if (kyleClear&&xMap<-1015&&yMap<1345 && yMap >1315)xMap=-1015;
			if (joelClear&&xMap>-440&&yMap<955 && yMap >920)xMap=-440;
		}
	}
	

	/**
	 * Same chase, punch, hurt and fall logic as kanyang, but using x and y, moving at 1.5 pixels a
	 * frame and needing three hits.
	 */
	class Joelenemy {
		int facing;// -1 or 1 to lock in direction
		int playhead;// sprite playhead
		float x;// center of image x
		float y;// base of image y
		float xspeed;// visual speed x position
		boolean alive;
		boolean remove;
		int healthpoint;
int punch_sp;
int hurt_sp;
int fallen_sp;
		PImage[] sprites;// array reading images
		String current_pose;// string of words from parameters of direction
		int totalImage;// number of images to read
		int act, ast, att;
		int pst, ptt, ist, itt;

		/**
		 * Loads five frames from the prefix: 0–1 walk, 2 punch, 3 hurt, 4 fallen.
		 */
		public void init(String prefix) {
			totalImage = 5;
			punch_sp =2;
			hurt_sp =3;
			fallen_sp=4;
			
			sprites = new PImage[totalImage];

			for (int i = 0; i < totalImage; i++) {

				sprites[i] = loadImage(prefix + i + ".png");
			}
			
			// random(6) < 3 picks the left edge about half the time, facing −1, otherwise the
			// right edge facing 1.
			if(random(6)<3){
			x = -20;
			facing = -1;
			}
			else {
				x = width + 20;
				facing = 1;
			}
			y = 450;
			
			current_pose = "stand";
			playhead = 0;
			
			xspeed = 1.5f;
			healthpoint = 3;
			alive = true;
			remove = false;
			
			act = 0;
			ast = 0;
			att = 150;
			
			pst = 0;
			ptt = 300;

			ist=0;
			itt=350;
		}

		/**
		 * Within 110 pixels of the target it alternates 300 ms punch and stand poses; farther away
		 * it walks toward the target, then draws the pose.
		 */
		public void update(float targetX, float targetY ) {
			if (alive == true && !current_pose.equals("hurt")) {

				float distance = dist(targetX, targetY, x, y);
				if (distance < 110) {
					if (current_pose.equals("punch")) {
						act = millis();
						if (act - pst > ptt) {
							current_pose = "stand";
							pst = act;
						}
					}
					
						if (current_pose.equals("stand") && (dan.death == false)) {
							act = millis();
							if (act - pst > ptt) {
								current_pose = "punch";
								pst = act;
							}
						}else if (current_pose.equals("stand") && (shaan.death == false)) {
							act = millis();
							if (act - pst > ptt) {
								current_pose = "punch";
								pst = act;
							}
						
					}
					
					if (current_pose.equals("walk")) {
						current_pose = "stand";
					}
				} else {
					if (!current_pose.equals("walk")) {
						current_pose = "walk";
					}
					if (targetX - x > 0) {
						facing = -1;
						x += xspeed;
					} else {
						facing = 1;
						x -= xspeed;
					}
				}
			}

			if (current_pose.equals("stand")) {

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[0], -sprites[0].width / 2, -sprites[0].height+10);
				popMatrix();

			}
			if (current_pose.equals("walk")) {
				act = millis();
				if (act - ast > att) {
					playhead++;
					if (playhead > 1)
						playhead = 0;
					ast = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playhead], -sprites[playhead].width / 2, -sprites[playhead].height+10);
				popMatrix();
			}
			if (current_pose.equals("punch")) {
				
				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[punch_sp], -sprites[punch_sp].width / 2, -sprites[punch_sp].height+10);
				popMatrix();
				if(dan.death == false) dan.healthpoint-=1 ;
				else if(shaan.death == false)shaan.healthpoint-=1;
			}
			
			if (current_pose.equals("hurt")) {
act = millis();
				if (act - ist > itt) {
					current_pose = "stand";
					
				}
				
				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[hurt_sp], -sprites[hurt_sp].width / 2, -sprites[hurt_sp].height+10);
				popMatrix();
			}
			
if (current_pose.equals("fallen")&&remove==false) {
				y+=6;
				x+= 2*facing*-1;
				if(y>height+sprites[fallen_sp].height ){
					remove = true;
				}
				
				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[fallen_sp], -sprites[fallen_sp].width / 2, -sprites[fallen_sp].height+10);
				popMatrix();
			}
			
			
		}

		/**
		 * Three health points mean two hits pass through the 350 ms hurt pose and the third fells
		 * it; hits while hurt or fallen are ignored.
		 */
		public void injury() {
			if (current_pose.equals("hurt") == false) {
				if (current_pose.equals("fallen") == false) {
					// The fatal hit adds to the shared score and lifts the sprite 20 pixels before
					// its fall.
					healthpoint-=1;
					if (healthpoint <= 0) {
						current_pose = "fallen";
						alive = false;
						y-=20;
						score++;
					} else {
						current_pose = "hurt";
						ist= millis();
					}
				}
			}
		}
	}
	
	/**
	 * Punching-level enemy: walks toward the hero, punches in range, takes one hit to fall, then
	 * drops off the screen and is marked for removal.
	 */
	class kanyang {
		int facing;// -1 or 1 to lock in direction
		int playhead;// sprite playhead
		float kanx;// center of image x
		float kany;// base of image y
		float xspeed;// visual speed x position
		boolean alive;
		boolean remove;
		int healthpoint;
int punch_sp;
int hurt_sp;
int fallen_sp;
		PImage[] sprites;// array reading images
		String current_pose;// string of words from parameters of direction
		int totalImage;// number of images to read
		int act, ast, att;
		int pst, ptt, ist, itt;

		/**
		 * Loads k_0 to k_4: 0–1 walk, 2 punch, 3 hurt, 4 fallen.
		 */
		public void init(String prefix) {
			totalImage = 5;
			punch_sp =2;
			hurt_sp =3;
			fallen_sp=4;
			
			sprites = new PImage[totalImage];

			for (int i = 0; i < totalImage; i++) {

				sprites[i] = loadImage(prefix + i + ".png");
			}
			
			// Spawns at x −20 facing −1 or at width+20 facing 1, each about half the time.
			if(random(6)<3){
			kanx = -20;
			facing = -1;
			}
			else {
				kanx = width + 20;
				facing = 1;
			}
			kany = 450;
			
			current_pose = "stand";
			playhead = 0;
			
			// Walks 5 pixels a frame, so from x −20 it covers about 300 pixels in 60 frames.
			xspeed = 5;
			// One point of health means the first hit that lands fells it.
			healthpoint = 1;
			alive = true;
			remove = false;
			
			act = 0;
			ast = 0;
			att = 150;
			
			pst = 0;
			ptt = 300;

			ist=0;
			itt=350;
		}

		public void update(float targetX, float targetY ) {
			// AI runs only while alive and not hurt; a fallen or hurt enemy just plays its pose
			// below.
			if (alive == true && !current_pose.equals("hurt")) {

				float distance = dist(targetX, targetY, kanx, kany);
				// Inside 110 pixels it stands and punches instead of walking, keeping the facing
				// it last walked with.
				if (distance < 110) {
					if (current_pose.equals("punch")) {
						act = millis();
						// A punch ends after 300 ms, and pst is reset so the stand check below
						// waits another 300 ms before the next punch.
						if (act - pst > ptt) {
							current_pose = "stand";
							pst = act;
						}
					}
					
						// pst starts at 0, so the first time in range the enemy punches at once.
						if (current_pose.equals("stand") && (dan.death == false)) {
							act = millis();
							if (act - pst > ptt) {
								current_pose = "punch";
								pst = act;
							}
						}else if (current_pose.equals("stand") && (shaan.death == false)) {
							act = millis();
							if (act - pst > ptt) {
								current_pose = "punch";
								pst = act;
							}
						
					}
					
					if (current_pose.equals("walk")) {
						current_pose = "stand";
					}
				} else {
					// Out of range it walks: facing −1 and moving right when the target is to its
					// right, facing 1 and moving left otherwise.
					if (!current_pose.equals("walk")) {
						current_pose = "walk";
					}
					if (targetX - kanx > 0) {
						facing = -1;
						kanx += xspeed;
					} else {
						facing = 1;
						kanx -= xspeed;
					}
				}
			}

			if (current_pose.equals("stand")) {

				pushMatrix();
				translate(kanx, kany);
				scale(facing, 1);
				image(sprites[0], -sprites[0].width / 2, -sprites[0].height+10);
				popMatrix();

			}
			if (current_pose.equals("walk")) {
				act = millis();
				if (act - ast > att) {
					playhead++;
					if (playhead > 1)
						playhead = 0;
					ast = millis();
				}

				pushMatrix();
				translate(kanx, kany);
				scale(facing, 1);
				image(sprites[playhead], -sprites[playhead].width / 2, -sprites[playhead].height+10);
				popMatrix();
			}
			// Damage is applied per frame drawn in the punch pose, not per punch.
			if (current_pose.equals("punch")) {
				
				pushMatrix();
				translate(kanx, kany);
				scale(facing, 1);
				image(sprites[punch_sp], -sprites[punch_sp].width / 2, -sprites[punch_sp].height+10);
				popMatrix();
				// Hits dan unless dan.death is set, then shaan; each level marks the other hero as
				// out, so only its own hero is hurt.
				if(dan.death == false) dan.healthpoint-=1 ;
				else if(shaan.death == false)shaan.healthpoint-=1;
			}
			
			// The hurt pose lasts itt (350 ms) from the ist stamped by injury, then returns to
			// stand.
			if (current_pose.equals("hurt")) {
act = millis();
				if (act - ist > itt) {
					current_pose = "stand";
					
				}
				
				pushMatrix();
				translate(kanx, kany);
				scale(facing, 1);
				image(sprites[hurt_sp], -sprites[hurt_sp].width / 2, -sprites[hurt_sp].height+10);
				popMatrix();
			}
			
// The fallen sprite drops 6 pixels a frame and drifts 2 pixels opposite its facing until its top
// passes below the screen.
if (current_pose.equals("fallen")&&remove==false) {
				kany+=6;
				kanx+= 2*facing*-1;
				// With height 600 and a sprite H pixels tall, the removal test is kany > 600 + H.
				if(kany>height+sprites[fallen_sp].height ){
					remove = true;
				}
				
				pushMatrix();
				translate(kanx, kany);
				scale(facing, 1);
				image(sprites[fallen_sp], -sprites[fallen_sp].width / 2, -sprites[fallen_sp].height+10);
				popMatrix();
			}
			
			
		}

		/**
		 * Hurt or fallen enemies ignore hits, so a punch held over several frames costs at most
		 * one point of health.
		 */
		public void injury() {
			if (current_pose.equals("hurt") == false) {
				if (current_pose.equals("fallen") == false) {
					healthpoint-=1;
					if (healthpoint <= 0) {
						current_pose = "fallen";
						alive = false;
						// Lifting the sprite 20 pixels starts the fall from slightly higher than
						// its standing line.
						kany-=20;
						score++;
					} else {
						current_pose = "hurt";
						ist= millis();
					}
				}
			}
		}
	}
	
	
	/**
	 * Hero for the punching level when heroType is 1; draw drives its pose and facing, and kanyang
	 * reads herox, heroy and death.
	 */
	class hero_1 {
		int facing;// -1 or 1 to lock in direction
		int playhead;// sprite playhead
		float herox;// center of image x
		float heroy;// base of image y
		float xspeed;// visual speed x position
		
		int healthpoint;
		String current_pose;// string of words from parameters of direction
		int ct;// clock tick
		int st;// saved time
		int tt;// threshold

		boolean death;// knocked out
		
		PImage deathImg;// place holder default standing image
		int dimension;// pixel count of the standing image
		ArrayList simple;// integers from 0 to dimension
		PImage[] sprites;// array reading images
		int totalImage;// number of images to read
		int walk_end;// last image to read in walking animation
		int walk_start;// first image to read in walking animation
		int punch_st;
		int punch_ed;
		int punch;
		String pre;//prefix input for image reader

	
		/**
		 * Frame 0 is stand, frames 1–5 the walk cycle and frame 7 the punch.
		 */
		public void init(String pre) {
			// punch_st and punch_ed are both 7, so the punch shows a single frame.
			totalImage = 8;
			walk_start = 1;
			walk_end = 5;
			punch_st = 7;
			punch_ed = 7;

			this.pre = pre;
			sprites = new PImage[totalImage];

			for (int i = 0; i < totalImage; i++)
				sprites[i] = loadImage(this.pre + i + ".png");

			deathImg = loadImage(this.pre + "0.png");

			// Pixel count of frame 0, used to size simple here and again in reset.
			dimension = deathImg.width * deathImg.height;
			simple = new ArrayList();
			for (int i = 0; i < dimension; i++) {
				simple.add(i);
			}
			println(dimension);
			herox = width / 2;
			// heroy is the drawing baseline; frames are drawn from −height+10, so their bottom
			// edge sits at 515.
			heroy = 505;

			healthpoint = 100;

			current_pose = "stand";
			playhead = 0;

			death = false;
			punch = punch_st;
			
			facing = 1;
			xspeed = 3;
			ct = 0;
			st = 0;
			tt = 150;

		}

		/**
		 * Clamps health, then draws the current pose; when death is set it calls reset instead of
		 * drawing.
		 */
		public void update() {

			// A negative value is clamped to 0, so the level, which checks for 0 or below after
			// update, counts the death however many punches landed in the frame.
			if (healthpoint < 0) {
				healthpoint = 0;
			}

			// The pose strings are set by draw and keyPressed; each branch draws only its own
			// pose.
			if (death == false) {

				
				

				if (current_pose.equals("stand")) {
					punch = punch_st;
					pushMatrix();
					translate(herox, heroy);
					scale(facing, 1);
					image(sprites[0], -sprites[0].width / 2,
							-sprites[0].height + 10);
					popMatrix();
				}

				if (current_pose.equals("walk")) {
					punch = punch_st;
					herox += xspeed * facing;
					ct = millis();
					if (ct - st > tt) {
						playhead++;
						if (playhead > walk_end)
							playhead = walk_start;
						st = millis();
					}

					pushMatrix();
					translate(herox, heroy);
					scale(facing, 1);
					image(sprites[playhead], -sprites[playhead].width / 2,
							-sprites[playhead].height + 10);
					popMatrix();
				}
				// The punch frame advances every tt ms but is held at punch_ed.
				if (current_pose.equals("punch")) {
					
					ct = millis();
					if (ct - st > tt) {
						// punch_st equals punch_ed, so this step goes 7 to 8 and is pulled
						// straight back to 7.
						punch++;
						if (punch > punch_ed)
							punch = punch_ed;
						st = millis();
					}

					pushMatrix();
					translate(herox, heroy);
					scale(facing, 1);
					image(sprites[punch], -sprites[punch].width / 2,
							-sprites[punch].height + 10);
					popMatrix();
				}

				
			} else {
				reset();
			}

		}

		

		/**
		 * Puts the hero back at the horizontal centre with full health and death cleared; heroy,
		 * pose and facing are left as they were.
		 */
		public void reset() {
			deathImg = loadImage(this.pre + "0.png");
			simple = new ArrayList();
			for (int i = 0; i < dimension; i++) {
				simple.add(i);}
			herox = width / 2;
			
			death = false;
			healthpoint = 100;
		} 
		
		
	}

	/**
	 * Hero for the punching level when heroType is 2; its code mirrors hero_1 but with x and y
	 * fields, which kanyang reads as shaan.x and shaan.y.
	 */
	class hero_2 {
		int facing;// -1 or 1 to lock in direction
		int playhead;// sprite playhead
		float x;// center of image x
		float y;// base of image y
		float xspeed;// visual speed x position
		
		int healthpoint;
		String current_pose;// string of words from parameters of direction
		int ct;// clock tick
		int st;// saved time
		int tt;// threshold

		boolean death;// knocked out
		
		PImage deathImg;// place holder default standing image
		int dimension;// pixel count of the standing image
		ArrayList simple;// integers from 0 to dimension
		PImage[] sprites;// array reading images
		int totalImage;// number of images to read
		int walk_end;// last image to read in walking animation
		int walk_start;// first image to read in walking animation
		int punch_st;
		int punch_ed;
		int punch;
		String pre;//prefix input for image reader

		public void init(String pre) {
			totalImage = 8;
			walk_start = 1;
			walk_end = 5;
			punch_st = 7;
			punch_ed = 7;

			this.pre = pre;
			sprites = new PImage[totalImage];

			for (int i = 0; i < totalImage; i++)
				sprites[i] = loadImage(this.pre + i + ".png");

			deathImg = loadImage(this.pre + "0.png");

			dimension = deathImg.width * deathImg.height;
			simple = new ArrayList();
			for (int i = 0; i < dimension; i++) {
				simple.add(i);
			}
			println(dimension);
			x = width / 2;
			y = 505;

			healthpoint = 100;

			current_pose = "stand";
			playhead = 0;

			death = false;
			punch = punch_st;
			
			facing = 1;
			xspeed = 3;
			ct = 0;
			st = 0;
			tt = 150;

		}

		/**
		 * Same per-frame logic as hero_1.update: clamp health, draw the pose, or reset when death
		 * is set.
		 */
		public void update() {

			if (healthpoint < 0) {
				healthpoint = 0;
			}

			if (death == false) {

				
				

				if (current_pose.equals("stand")) {
					punch = punch_st;
					pushMatrix();
					translate(x, y);
					scale(facing, 1);
					image(sprites[0], -sprites[0].width / 2,
							-sprites[0].height + 10);
					popMatrix();
				}

				if (current_pose.equals("walk")) {
					punch = punch_st;
					x += xspeed * facing;
					ct = millis();
					if (ct - st > tt) {
						playhead++;
						if (playhead > walk_end)
							playhead = walk_start;
						st = millis();
					}

					pushMatrix();
					translate(x, y);
					scale(facing, 1);
					image(sprites[playhead], -sprites[playhead].width / 2,
							-sprites[playhead].height + 10);
					popMatrix();
				}
				if (current_pose.equals("punch")) {
					
					ct = millis();
					if (ct - st > tt) {
						punch++;
						if (punch > punch_ed)
							punch = punch_ed;
						st = millis();
					}

					pushMatrix();
					translate(x, y);
					scale(facing, 1);
					image(sprites[punch], -sprites[punch].width / 2,
							-sprites[punch].height + 10);
					popMatrix();
				}

				
			} else {
				reset();
			}

		}

		

		/**
		 * Same reset as hero_1: centre x, full health, death cleared.
		 */
		public void reset() {
			deathImg = loadImage(this.pre + "0.png");
			simple = new ArrayList();
			for (int i = 0; i < dimension; i++) {
				simple.add(i);}
			x = width / 2;
			
			death = false;
			healthpoint = 100;
		} 
		
		
	}

	/**
	 * Map walker for heroType 1, the same frame layout, movement rules and walls as shaanTop,
	 * loaded from the td_ prefix.
	 */
	class danTop {
		String current_pose;//string of words from parameters of direction
		int facing;// -1 or 1 to lock in direction
		int facingH;
		int playhead;//sprite playhead
		int playheadUp;
		int playheadDown;
		int playheadDUp;
		int playheadDDown;
		float x;//center of image x
		float y;//base of image y
		float xspeed;//map speed x position
		float yspeed;//map speed y position
				float xMap;// x position of map
		float yMap;// y position of map
		int ct;//clock tick
		int st;//saved time
		int tt;//threshold
		PImage standImg;//place holder default standing image
		int dimension;// pixel count of the standing image
		ArrayList simple;// integers from 0 to dimension
		PImage[] sprites;// array reading images
		int totalImage;// number of images to read
		int walk_end;// last image to read in walking animation
		int walk_start;// first image to read in walking animation
		int walk_startUp;
		int walk_startDown;
		int walk_endUp;
		int walk_endDown;
		int walk_startDUp;
		int walk_startDDown;
		int walk_endDUp;
		int walk_endDDown;
		String pre;

		/**
		 * Same frame ranges as shaanTop; xMap and yMap start at 0, the position draw restores
		 * after a death.
		 */
		public void init(String pre) {
			
			totalImage=20;
			walk_start=8;
			walk_startUp=4;
			walk_startDown=0;
			walk_startDUp=12;
			walk_startDDown=16;
			walk_endUp=7;
			walk_endDUp=15;
			walk_endDDown=19;
			walk_endDown=3;
			walk_end=11;
			this.pre = pre;
			sprites = new PImage[totalImage];
			xMap=0;
			yMap=0;
			for (int i = 0; i < totalImage; i++)
				sprites[i] = loadImage(this.pre + i + ".png");
			
			standImg = loadImage(this.pre + "0.png");
			dimension = standImg.width * standImg.height;
			simple = new ArrayList();
			for (int i = 0; i < dimension; i++) {
				simple.add(i);
			}
			x = width / 2;
			y = height / 2;
			 current_pose = "stand";
			 playhead = walk_start;
			 playheadUp = walk_startUp;
			 playheadDown = walk_startDown;
			 playheadDUp = walk_startDUp;
			 playheadDDown = walk_startDDown;
			 
			 facing=1;
			xspeed = 5;
			yspeed= 5;
			ct=0;
			st=0;
			tt=150;
		}

		/**
		 * Draws the pose, moves the map offset, then runs the same wall, door and exit checks as
		 * shaanTop.
		 */
		public void update() {
			if (current_pose.equals("stand")) {

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[walk_start], -sprites[walk_start].width/2,-sprites[walk_start].height);
				popMatrix();

			}
			
			if (current_pose.equals("standUp")) {

				pushMatrix();
				translate(x, y);
				image(sprites[walk_startUp], -sprites[walk_startUp].width/2,-sprites[walk_startUp].height);
				popMatrix();

			}
			if (current_pose.equals("standDown")) {

				pushMatrix();
				translate(x, y);
				image(sprites[walk_startDown], -sprites[walk_startDown].width/2,-sprites[walk_startDown].height);
				popMatrix();

			}
			if (current_pose.equals("standDUp")) {

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[walk_startDUp], -sprites[walk_startDUp].width/2,-sprites[walk_startDUp].height);
				popMatrix();

			}
			if (current_pose.equals("standDDown")) {

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[walk_startDDown], -sprites[walk_startDDown].width/2,-sprites[walk_startDDown].height);
				popMatrix();

			}
			if (current_pose.equals("walk")) {
				xMap += xspeed * facing;
				ct = millis();
				if (ct - st > tt) {
					playhead++;
					if (playhead > walk_end)
						playhead = walk_start;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playhead],-sprites[playhead].width/2, -sprites[playhead].height );
				popMatrix();
				
			}
			if (current_pose.equals("walkUp")) {
				yMap+= yspeed*facing;
				ct = millis();
				if (ct - st > tt) {
					playheadUp++;
					if (playheadUp > walk_endUp)
						playheadUp = walk_startUp;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playheadUp],-sprites[playheadUp].width/2, -sprites[playheadUp].height );
				popMatrix();
				
			}
			if (current_pose.equals("walkDown")) {
				yMap+= yspeed*facing;
				ct = millis();
				if (ct - st > tt) {
					playheadDown++;
					if (playheadDown > walk_endDown)
						playheadDown = walk_startDown;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playheadDown],-sprites[playheadDown].width/2, -sprites[playheadDown].height );
				popMatrix();
				
			}
			if (current_pose.equals("walkDUp")) {
				yMap+= yspeed*facingH;
				xMap+= xspeed*facing;
				ct = millis();
				if (ct - st > tt) {
					playheadDUp++;
					if (playheadDUp > walk_endDUp)
						playheadDUp = walk_startDUp;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playheadDUp],-sprites[playheadDUp].width/2, -sprites[playheadDUp].height );
				popMatrix();
				
			}
			if (current_pose.equals("walkDDown")) {
				yMap+= yspeed*facingH;
				xMap-= xspeed*facing;
				ct = millis();
				if (ct - st > tt) {
					playheadDDown++;
					if (playheadDDown > walk_endDDown)
						playheadDDown = walk_startDDown;
					st = millis();
				}

				pushMatrix();
				translate(x, y);
				scale(facing, 1);
				image(sprites[playheadDDown],-sprites[playheadDDown].width/2, -sprites[playheadDDown].height );
				popMatrix();
				
			}
		
			// map walls
			if (xMap>95){
				// Walls work as in shaanTop: each check snaps the offset back to the edge of a
				// band wider than the 5-pixel step.
				xMap=95;
			}
			if (xMap<100 && xMap>-505&&yMap>210&&yMap<240){
				yMap=210;
				}
			if (xMap>-510&&xMap<-500){
			if(yMap>205&&yMap<925)xMap=-510;
			if(yMap>955&&yMap<1210)xMap=-510;
			}
			if(yMap<930&&xMap>-505&&xMap<-100&&yMap>910){
				yMap=930;
			}
			if(yMap>950&&xMap>-505&&xMap<-100&&yMap<960){
				yMap=950;
			}
			if(xMap<100&&xMap>-510&&yMap<1215&&yMap>1200){
				yMap=1215;
			}
			if(xMap>10&&xMap<100&&yMap>1440){
				yMap=1440;
			}
			if(yMap>1445)	
			{	if(xMap>5){
				xMap=5;
			}	
				if(xMap<-165&&xMap>-175)xMap=-165;
			}
			if (xMap<-170&&xMap>-825&&yMap>1440){
				yMap=1440;
			}
			if (xMap<-815&&yMap>1380){
				xMap=-815;
			}
			if (xMap<-820&&xMap>-1025&&yMap>1375){
				yMap=1375;
			}
			if (xMap<-1015&&yMap<1380&&yMap>1340){
				xMap=-1015;
			}
			if (yMap>1335&&xMap<-1015&&xMap>-1021){
				yMap=1335;
			}
			if (yMap<1325&&yMap>1310&&xMap<-950){
				yMap=1325;
			}
			
			if (xMap<-950){
				if (yMap<1320&&yMap>420){
					xMap=-950;
				}
				if (yMap<390){
					xMap=-950;
				}
				if (yMap<400&&yMap>392)yMap=400;
				if (yMap>415&&yMap<422)yMap=415;
			}
			if(yMap<45&&xMap>-955&&xMap<-195){
				yMap=45;
			}
			if(yMap<-20&&xMap>-199){
				yMap=-20;
			}
			if(xMap<-190&&yMap<45){
				xMap=-190;
			}
			// class doors
			if (xMap<-1045&&yMap<425 && yMap >380&&!ramiroClear)
			{
				// Same door zone as shaanTop: below xMap −1045 with yMap 380–425 opens state 10
				// until the shooting level is cleared.
				GAMESTATE=10;
			}
			if (xMap>-425&&yMap<950&&yMap>920){
				
			}
			if (xMap<-1045&&yMap<1345 && yMap >1315&&!kyleClear)
			{
				// Same door zone for the punching level, opening state 9 until it is cleared.
				GAMESTATE=9;
			}
			
			if((!ramiroClear||!kyleClear)&&yMap>1440&&xMap<90&&xMap>-400){
				yMap=1440;
			}
			
			if(yMap>1550){
				GAMESTATE=12;
			}
			if (ramiroClear&&xMap<-1015&&yMap<425 && yMap >380)xMap=-1015;
			if (kyleClear&&xMap<-1015&&yMap<1345 && yMap >1315)xMap=-1015;
			if (joelClear&&xMap>-440&&yMap<955 && yMap >920)xMap=-440;
		}
	}
	
	/**
	 * Starts the sketch in present mode, which fills the screen around the 800 by 600 canvas in
	 * grey and colours the stop button light grey.
	 */
	public static void main(String[] args) {
		PApplet.main(new String[] { "--present", "--bgcolor=#666666", "--stop-color=#cccccc", "Shada1_0" });
	}
	
}
