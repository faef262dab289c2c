/*
 * Keeps a bag of CharacterState entries in a Vector, in insertion order until sortByValue reorders
 * them by type id. The alias methods forward to add, remove, getItemsOfType and sortByValue.
 * GameSession empties it through clear.
 */
package com.quadalio.SwordRequiem;

import java.util.Vector;

public class Inventory
{
    Vector items;

    public Inventory() {
        items = new Vector();
    }

    int size() {
        return items.size();
    }

    CharacterState get(int index) {
        return (CharacterState) items.elementAt(index);
    }

    void add(CharacterState item) {
        items.addElement(item);
    }

    // Other names the shop uses.
    void addItem(CharacterState item) {
        add(item);
    }

    void removeItem(CharacterState item) {
        remove(item);
    }

    CharacterState[] getCategoryItems(int category) {
        return getItemsOfType(category);
    }

    void refresh() {
        sortByValue();
    }

    public void clear() {
        items.removeAllElements();
    }

    void remove(CharacterState item) {
        items.removeElement(item);
    }

    /**
     * Categories below 7 match exactly, while any category of 7 or more returns every entry whose
     * category is 7 or more. Returns null, not an empty array, when the bag is empty or nothing
     * matches.
     */
    CharacterState[] getItemsOfType(int category) {
        if (items.size() == 0) {
            return null;
        }
        Vector matches = new Vector();
        for (int index = 0; index < items.size(); index++) {
            CharacterState item = (CharacterState) items.elementAt(index);
            if (category < 7) {
                if (GameData.getItemTable().getCategory(item.getTypeId()) == category) {
                    matches.addElement(item);
                }
            } else if (GameData.getItemTable().getCategory(item.getTypeId()) >= 7) {
                matches.addElement(item);
            }
        }
        if (matches.size() == 0) {
            return null;
        }
        CharacterState[] result = new CharacterState[matches.size()];
        for (int index = 0; index < matches.size(); index++) {
            result[index] = (CharacterState) matches.elementAt(index);
        }
        return result;
    }

    /**
     * Sorts ascending by getTypeId, swapping each out-of-order pair in place; the swap relies on
     * removeElement dropping the first occurrence. For [5, 3]: removing 3 and inserting 5 at 1
     * gives [5, 5], then removing the first 5 and inserting 3 at 0 gives [3, 5].
     */
    public void sortByValue() {
        for (int i = 0; i < items.size(); i++) {
            for (int j = i + 1; j < items.size(); j++) {
                CharacterState first = (CharacterState) items.elementAt(i);
                CharacterState second = (CharacterState) items.elementAt(j);
                if (second.getTypeId() < first.getTypeId()) {
                    items.removeElement(second);
                    items.insertElementAt(first, j);
                    items.removeElement(first);
                    items.insertElementAt(second, i);
                }
            }
        }
    }
}
