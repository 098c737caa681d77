/*
 * Pairs one card with its item rows; either getter returns null when the reply lacks that key, so
 * check before use.
 */
package com.calrovex.dms.bean.marketing;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code experienceCardDetail}.
 */
public class ExperienceCardDetailObject {
    private ExperienceCardObject card;
    private ArrayList<ExperienceCardProjectObject> cardItems;

    public ExperienceCardObject getCard() {
        return card;
    }

    public ArrayList<ExperienceCardProjectObject> getCardItems() {
        return cardItems;
    }
}
