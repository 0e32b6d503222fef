/*
 * Wraps one lazily created shared instance around a PlayerProfile and exposes each stored field
 * under its own game-facing name, so streak A lives in wins and the saved tiles in token. setData
 * must run before any other accessor, because every one of them reads data directly. A few methods
 * carry rules beyond plain storage: charge adders that clamp, a biggest-number update that only
 * rises, and slot saving that encodes locked slots.
 */
package app.game;

import app.board.NumberSlot;
import app.data.model.PlayerProfile;
import app.leaderboard.LeaderBoardData;

import java.util.Arrays;

public class GameSession {
	public static GameSession instance;

	public PlayerProfile data;
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards; no locking is
	 * done.
	 */
	public static GameSession getInstance() {
		if(null == instance) {
			instance = new GameSession();
		}
		return instance;
	}

	public void setLanguage(String val) { data.language = val; }
	
	public String getNickname() { return data.nickname; }
	
	public void setNickname(String val) { data.nickname = val; }

    public long getPlayerId() {
        return data.uniqueId;
    }

    public void setLevel(int m) { data.level = m; }

	public int getLevel() { return data.level; }

	public void setData(PlayerProfile val) { data = val; }
	
	public void setRocketCharges(int val) { data.colorD = val; }
	
	public int getRocketCharges() { return data.colorD; }
	
	public void setStarCharges(int val) { data.colorA = val; }

	public int getStarCharges() { return data.colorA; }

	public void setRank(int val) { data.version = val; }

    public int getRank() { return data.version; }

	public void setWeekStartClaimed(boolean val) { data.vibrate = val; }
	
	public boolean isWeekStartClaimed() { return data.vibrate; }
	
	public void setComboGoal(int val) { data.lives = val; }

	public int getComboGoal() { return data.lives; }
	
	/**
	 * The tutorial flag is stored in musicOn; markTutorialDone only ever sets it true.
	 */
	public boolean isTutorialDone() { return data.musicOn; }

	public void setGold(long val) { data.coins = val; }

	public long getGold() { return data.coins; }

	public void saveCoins(long val) { setGold(val); }

	public void setClaimedKeys(String val) { data.notes = val; }

    public String getClaimedKeys() { return data.notes; }

	public void setSwapCharges(int val) { data.colorB = val; }
	
	public int getSwapCharges() { return data.colorB; }
	
	public void setBoomCharges(int val) { data.colorC = val; }

	public int getBoomCharges() { return data.colorC; }
	
	public void setWheelTickets(int val) { data.spins = val; }
	
	public int getWheelTickets() { return data.spins; }
	
	public int getStreakA() { return data.wins; }
	
	public int getStreakB() { return data.losses; }
	
	public String getSavedTiles() { return data.token; }
    
    public void resetStreakA() { data.wins = 0; }

    public void resetStreakB() { data.losses = 0; }
	
	public void setSavedTiles(String val) { data.token = val; }

        public void setBestScore(long val) { data.lastSeen = val; }

        public long getBestScore() { return data.lastSeen; }

	/**
	 * index must lie within data.slots.
	 */
	public void setTicketDay(int index, int val) { data.slots[index] = val; }

	public int getGiftWeek() { return data.giftWeek; }

	public void setGiftWeek(int val) { data.giftWeek = val; }

	public int getTicketWeek() { return data.ticketWeek; }

	public void setTicketWeek(int val) { data.ticketWeek = val; }

	public int getDoubledDay() { return data.doubledDay; }

	public void setDoubledDay(int val) { data.doubledDay = val; }
	
	/**
	 * getTicketDays and getSlots return the profile's own arrays, so writes through them change
	 * the profile.
	 */
	public int[] getTicketDays() { return data.slots; }
	
	public void setGameInProgress(boolean val) { data.soundOn = val; }
	
	public boolean isGameInProgress() { return data.soundOn; }

	public void markTutorialDone() { data.musicOn = true; }

	public int[] getSlots() { return data.unlocked; }

        public void incrementStreakA() { data.wins++; }

        public void incrementStreakB() { data.losses++; }

        public int getBiggestNumber() { return data.stage; }

        /**
         * Only a larger value is stored, and only then is the leaderboard upload called; an equal
         * or smaller value changes nothing.
         */
        public void updateBiggestNumber(int val) {
                if(data.stage < val) {
                        data.stage = val;
                        LeaderBoardData.getInstance().uploadDefaultRecord();
                }
        }

	/**
	 * These add methods clamp at 0. addWheelTickets and addGold do not clamp.
	 */
	public void addSwapCharges(int val) {
		// For example, 2 charges plus -5 stores 0, not -3.
		data.colorB = Math.max(data.colorB + val, 0);
	}

	public void addBoomCharges(int val) {
		data.colorC = Math.max(data.colorC + val, 0);
	}

	public void addStarCharges(int val) {
		data.colorA = Math.max(data.colorA + val, 0);
	}

	public void addRocketCharges(int val) {
		data.colorD = Math.max(data.colorD + val, 0);
	}

	public void addWheelTickets(int val) {
		data.spins += val;
	}

	public void addGold(long val) {
		data.coins += val;
	}

    /**
     * Writes -100 for a locked slot and the value otherwise, which GameBoard.slotStartValue and
     * layoutSlots read back; slots must not be longer than data.unlocked.
     */
    public void saveSlots(NumberSlot[] slots) {
        for(int col = 0; col < slots.length; col++) {
            int val = slots[col].locked ? -100 : slots[col].getValue();
            data.unlocked[col] = val;
        }
    }

    /**
     * Zeroes every saved slot; slotStartValue turns a 0 into a fresh random value.
     */
    public void clearSlots() { Arrays.fill(data.unlocked, 0); }

    public void clearTicketDays() { Arrays.fill(data.slots, 0); }
}
