/*
 * Contract for code that reacts when a TaggedTextBox is clicked.
 */
package com.quadalio.SwordRequiem;

public interface ButtonHandler
{
    void onClick(TaggedTextBox box);
}
