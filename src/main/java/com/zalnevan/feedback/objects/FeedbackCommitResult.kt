package com.zalnevan.feedback.objects

/** The answer to a sent message; the screen needs only that it came. */
class FeedbackCommitResult
