package com.dornetor.candybackgroundpicture;

/**
 * Holder for values nicholson reads from SharedPreferences. Each getter/setter pair wraps one
 * public field with no checks, so String fields stay null when their key is missing.
 */
public class horoscope {

    /**
     * Fields are public, so writes can bypass the setters.
     */
    public String aero;
    public long came;
    public long dominion;
    public long drug;
    public String economy;
    public String extended;
    public long hifi;
    public String lesotho;
    public long notre;
    public String rakshan;
    public String rounds;

    public String verizon() {
        return lesotho;
    }

    public void datasheet(String lesotho) {
        this.lesotho = lesotho;
    }

    public String calculus() {
        return extended;
    }

    public void kandavel(String extended) {
        this.extended = extended;
    }

    public long contribute() {
        return came;
    }

    public void eater(long came) {
        this.came = came;
    }

    public long scalar() {
        return hifi;
    }

    public void meds(long hifi) {
        this.hifi = hifi;
    }

    public long lena() {
        return notre;
    }

    public void groups(long notre) {
        this.notre = notre;
    }

    public long renewable() {
        return drug;
    }

    public void pravar(long drug) {
        this.drug = drug;
    }

    public long boots() {
        return dominion;
    }

    public void manu(long dominion) {
        this.dominion = dominion;
    }

    public String accent() {
        return aero;
    }

    public void breath(String aero) {
        this.aero = aero;
    }

    public String antenna() {
        return rounds;
    }

    public void dresses(String rounds) {
        this.rounds = rounds;
    }

    public String find() {
        return economy;
    }

    public void opinions(String economy) {
        this.economy = economy;
    }

    public String alexandre() {
        return rakshan;
    }

    public void armada(String rakshan) {
        this.rakshan = rakshan;
    }
}
