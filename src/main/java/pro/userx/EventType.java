/*
 * Capture kinds; SaveWorker throttles REDRAW separately and records CLICK and SWIPE.
 */
package pro.userx;

enum EventType {
    CLICK, REDRAW, SWIPE
}
