/*
 * Contract for a trade slot's content: its data and its trade type.
 */
package ru.quateria.customaddons.common;

import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;

public interface IContentSlot {
    Object getData();
    RoleAdvancedTrader.TradeType getType();
}
