/*
 * Plain holder for ad and promotion settings that nicholson copies from shared preferences. Every
 * field is public, and each getter/setter pair reads or writes one field whose name differs from
 * the accessor's.
 */
package com.dornetor.candybackgroundpicture;

public class horoscope {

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

    /**
     * getAdAppId returns lesotho and getAdUnitId returns extended; nicholson fills them from the
     * "scams" and "ganjan" keys.
     */
    public String getAdAppId() {
        return lesotho;
    }

    public void setAdAppId(String lesotho) {
        this.lesotho = lesotho;
    }

    public String getAdUnitId() {
        return extended;
    }

    public void setAdUnitId(String extended) {
        this.extended = extended;
    }

    /**
     * Offended reads came, Nights hifi, Tire notre, Weight drug and Algebra dominion; each is 0
     * when nicholson finds no stored value.
     */
    public long getOffended() {
        return came;
    }

    public void setOffended(long came) {
        this.came = came;
    }

    public long getNights() {
        return hifi;
    }

    public void setNights(long hifi) {
        this.hifi = hifi;
    }

    public long getTire() {
        return notre;
    }

    public void setTire(long notre) {
        this.notre = notre;
    }

    public long getWeight() {
        return drug;
    }

    public void setWeight(long drug) {
        this.drug = drug;
    }

    public long getAlgebra() {
        return dominion;
    }

    public void setAlgebra(long dominion) {
        this.dominion = dominion;
    }

    /**
     * Mode reads aero, ActionTarget rounds and DeveloperId rakshan; nicholson compares Mode with
     * "RATE" or "AD", and ActionTarget, lowercased, with "both" or "publisher".
     */
    public String getMode() {
        return aero;
    }

    public void setMode(String aero) {
        this.aero = aero;
    }

    public String getActionTarget() {
        return rounds;
    }

    public void setActionTarget(String rounds) {
        this.rounds = rounds;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public String getDeveloperId() {
        return rakshan;
    }

    public void setDeveloperId(String rakshan) {
        this.rakshan = rakshan;
    }
}
