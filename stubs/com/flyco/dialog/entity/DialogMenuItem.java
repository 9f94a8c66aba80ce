// Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: a menu item
// type. The app only names it as a list element type and uses no member of it.
package com.flyco.dialog.entity;

public class DialogMenuItem {
}
