// Stand-in for the uni-app runtime's data of a component; nothing of it is called.
package io.dcloud.feature.uniapp.ui.action;

public class AbsComponentData {
}
