package events

/**
 * Marks the offers and events that can open a booking form.
 */
interface FormViewModelFactory
