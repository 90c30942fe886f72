/*
 * Declares the module's string resources, each built lazily on first access and exposed through an
 * extension on Res.string. Each resource has one item with no qualifiers, so every locale reads
 * the same entry. The entry is a byte range in the shared strings file, given by offset and size.
 * The collector at the end puts every resource into the string map under its key.
 */
package ru.dalterel.mock.sbp

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD = "composeResources/ru.dalterel.mock.sbp/"

/**
 * The range is 41 bytes starting at offset 10, ending at 51. The next entry starts at 52, and
 * every later range follows the same spacing (52+67=119, next at 120). Changing any entry's length
 * therefore shifts the offsets of all entries after it.
 */
private val bankIdLabelString: StringResource by 
	lazy { StringResource("string:bank_id_label", "bank_id_label", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 41),
    )) }

public val Res.string.bank_id_label: StringResource
  get() = bankIdLabelString

private val executePaymentString: StringResource by 
	lazy { StringResource("string:execute_payment", "execute_payment", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52, 67),
    )) }

public val Res.string.execute_payment: StringResource
  get() = executePaymentString

private val orderLabelString: StringResource by 
	lazy { StringResource("string:order_label", "order_label", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 120, 35),
    )) }

public val Res.string.order_label: StringResource
  get() = orderLabelString

private val successMessageString: StringResource by 
	lazy { StringResource("string:success_message", "success_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 156, 83),
    )) }

public val Res.string.success_message: StringResource
  get() = successMessageString

private val waitingDeepLinkString: StringResource by 
	lazy { StringResource("string:waiting_deep_link", "waiting_deep_link", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 240, 65),
    )) }

public val Res.string.waiting_deep_link: StringResource
  get() = waitingDeepLinkString

private val webhookUrlHintString: StringResource by 
	lazy { StringResource("string:webhook_url_hint", "webhook_url_hint", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 306, 68),
    )) }

public val Res.string.webhook_url_hint: StringResource
  get() = webhookUrlHintString

private val webhookUrlLabelString: StringResource by 
	lazy { StringResource("string:webhook_url_label", "webhook_url_label", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 375, 85),
    )) }

public val Res.string.webhook_url_label: StringResource
  get() = webhookUrlLabelString
/**
 * Each key must equal the resource's key argument. A repeated key would overwrite the earlier
 * entry, leaving the map with fewer than seven entries.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("bank_id_label", Res.string.bank_id_label)
  map.put("execute_payment", Res.string.execute_payment)
  map.put("order_label", Res.string.order_label)
  map.put("success_message", Res.string.success_message)
  map.put("waiting_deep_link", Res.string.waiting_deep_link)
  map.put("webhook_url_hint", Res.string.webhook_url_hint)
  map.put("webhook_url_label", Res.string.webhook_url_label)
}
