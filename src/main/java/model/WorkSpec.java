/*
 * Holder for a piece of work's constraints; each new WorkSpec starts with a fresh, empty
 * Constraints.
 */
package model;

import work.Constraints;

/**
 * A piece of work as the constraint controllers see it: its constraints.
 */
public class WorkSpec {
    public Constraints constraints = new Constraints();
}
