/*
 * Renders postal addresses in Compose as outlined cards. One card is selectable, reports taps and
 * shows a placeholder when there is no address. The other is a read-only viewer. Both hand the
 * address lines to a private layout that stacks optional lines in a ConstraintLayout beside a
 * house or building icon. Each line hangs from the bottom of the line above it, chosen by the same
 * conditions that decide which lines are drawn. Nothing is remembered between recompositions:
 * every frame is built from the address passed in.
 */
@file:JvmName("AddressComposablesKt")

package com.bravabex.ui.compose.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import border.selectedCardBorder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.TitleText
import strings.nullIfBlank
import theme.SpacingTokens
import theme.bodyEmphasized

/**
 * Tapping the card calls onClick with the same address the card was given, including null, so the
 * caller handles taps on the empty placeholder too. The border style comes from
 * selectedCardBorder, keyed only on isSelected.
 */
@Composable
fun SelectableAddress(
  modifier: Modifier = Modifier,
  address: UserPostalAddress?,
  onClick: (UserPostalAddress?) -> Unit,
  isSelected: Boolean = false,
  showChangeLabel: Boolean = false
) {
  val border = selectedCardBorder(isSelected = isSelected)
  OutlinedCard(
    modifier = modifier,
    onClick = { onClick(address) },
    border = border
  ) {
    Row(
      modifier = Modifier.padding(SpacingTokens.contentPadding()),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The weight of 1f gives the address column all leftover width, which keeps the optional
      // change label, the spacer and the arrow icon pushed to the end of the row.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        if (null != address) {
          contents(address)
        } else {
          empty()
        }
      }
      if (showChangeLabel) {
        Text(
          text = stringResource(id = R.string.swappable_component_change),
          style = MaterialTheme.typography.labelSmall
        )
      }
      Spacer(modifier = Modifier.width(SpacingTokens.smallSpacing()))
      Icon(
        painter = painterResource(R.drawable.arrow_right),
        contentDescription = null
      )
    }
  }
}

/**
 * Takes a non-null address and has no click handler, so it never shows the empty placeholder and
 * only displays the lines.
 */
@Composable
fun UserAddressViewer(address: UserPostalAddress, modifier: Modifier = Modifier) {
  OutlinedCard(
    modifier = modifier,
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(SpacingTokens.contentPadding()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      contents(address)
    }
  }
}

@Composable
private fun contents(address: UserPostalAddress) {
  ConstraintLayout(
    modifier = Modifier.fillMaxWidth()
  ) {
    // All eight references are created up front, even those whose line is skipped for this
    // address.
    val (iconRef,
      firstLineRef,
      secondLineRef,
      thirdLineRef,
      fourthLineRef,
      fifthLineRef,
      sixthLineRef,
      regionRef) = createRefs()

    // The icon depends only on isBuilding: building addresses get the building drawable, all
    // others the house drawable.
    val icon: Painter = painterResource(
      if (address.isBuilding) {
        R.drawable.ic_building
      } else {
        R.drawable.ic_house
      }
    )
    Icon(
      painter = icon,
      contentDescription = null,
      modifier = Modifier
        .constrainAs(iconRef) {
          start.linkTo(parent.start)
          // Centering on the parent keeps the icon at the middle height of the whole block,
          // however many lines are drawn.
          centerVerticallyTo(parent)
        }
        .size(SpacingTokens.iconSize())
    )

    if (address.isBuilding) {
      // The building-name line appears only for buildings, and only when the name is non-blank
      // after nullIfBlank.
      address.buildingName.nullIfBlank()?.let { buildingName ->
        TitleText(
          text = buildingName,
          modifier = Modifier.constrainAs(firstLineRef) {
            top.linkTo(parent.top)
            start.linkTo(iconRef.end, margin = SpacingTokens.smallSpacing())
          }
        )
      }
    }
    // A null street or house number becomes an empty string around the fixed space. For example,
    // street "Main" with no number shows "Main " with a trailing space, and both null shows a
    // single space.
    Text(
      text = (address.street ?: "") + " " + (address.houseNumber ?: ""),
      modifier = Modifier.constrainAs(secondLineRef) {
        if (address.isBuilding) {
          top.linkTo(firstLineRef.bottom)
        } else {
          top.linkTo(parent.top)
        }
        start.linkTo(iconRef.end, margin = SpacingTokens.smallSpacing())
      },
      style = MaterialTheme.typography.bodyEmphasized
    )
    // A non-blank postfix is wrapped in parentheses, so "B" is drawn as "(B)".
    address.postfix.nullIfBlank()?.let { postfix ->
      Text(
        text = "($postfix)",
        modifier = Modifier.constrainAs(thirdLineRef) {
          top.linkTo(secondLineRef.bottom)
          start.linkTo(iconRef.end, margin = SpacingTokens.smallSpacing())
        },
        style = MaterialTheme.typography.bodyMedium
      )
    }
    // This check is only for null, not nullIfBlank, so a blank but non-null district still gets
    // its own line.
    address.district?.let { district ->
      Text(
        text = district,
        modifier = Modifier.constrainAs(fourthLineRef) {
          // Without a postfix line the district follows the street line directly
          if (address.postfix.isNullOrBlank()) {
            top.linkTo(secondLineRef.bottom)
          } else {
            top.linkTo(thirdLineRef.bottom)
          }
          start.linkTo(iconRef.end, margin = SpacingTokens.smallSpacing())
        },
        style = MaterialTheme.typography.bodyMedium
      )
    }
    // A null city becomes an empty string, while postalCode is joined as it is.
    Text(
      text = (address.city ?: "") + " " + address.postalCode,
      modifier = Modifier.constrainAs(fifthLineRef) {
        // Anchored to the district line when it is drawn, otherwise to the nearest line above.
        if (address.district != null) {
          top.linkTo(fourthLineRef.bottom)
        } else if (address.postfix.isNullOrBlank()) {
          top.linkTo(secondLineRef.bottom)
        } else {
          top.linkTo(thirdLineRef.bottom)
        }
        start.linkTo(iconRef.end, margin = SpacingTokens.smallSpacing())
      },
      style = MaterialTheme.typography.bodyMedium
    )
    Text(
      text = address.country,
      modifier = Modifier.constrainAs(sixthLineRef) {
        // The country line always follows the city and postal code line, so it has a single
        // anchor.
        top.linkTo(fifthLineRef.bottom)
        start.linkTo(iconRef.end, margin = SpacingTokens.smallSpacing())
      },
      style = MaterialTheme.typography.bodyMedium
    )
    // The region line is shown only for buildings with a non-blank region. It gets an extra top
    // margin and a muted colour to set it apart from the address lines.
    if (address.isBuilding) {
      address.region.nullIfBlank()?.let { region ->
        Text(
          text = region,
          modifier = Modifier.constrainAs(regionRef) {
            top.linkTo(sixthLineRef.bottom, margin = SpacingTokens.smallSpacing())
            start.linkTo(iconRef.end, margin = SpacingTokens.smallSpacing())
          },
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.bodyMedium
        )
      }
    }
  }
}

/**
 * Centered icon and prompt text. It is shown only inside SelectableAddress when the address is
 * null.
 */
@Composable
private fun empty() {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
      modifier = Modifier.size(SpacingTokens.largeIconSize()),
      painter = painterResource(id = R.drawable.ic_add_address),
      contentDescription = null
    )
    Text(text = stringResource(id = R.string.add_address))
  }
}
