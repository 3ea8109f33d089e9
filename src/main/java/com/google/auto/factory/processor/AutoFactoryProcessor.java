/*
 * Registers an annotation processor that accepts the InjectApi option and is declared isolating
 * for incremental Gradle builds. Each round it does no work and returns false, so it claims no
 * annotations and other processors still see them.
 */
package com.google.auto.factory.processor;

import com.google.common.collect.ImmutableSet;

import java.util.Comparator;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedOptions;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.TypeElement;

import net.ltgt.gradle.incap.IncrementalAnnotationProcessor;
import net.ltgt.gradle.incap.IncrementalAnnotationProcessorType;

/**
 * Annotation processor for AutoFactory.
 */
@SupportedOptions("com.google.auto.factory.InjectApi")
@IncrementalAnnotationProcessor(IncrementalAnnotationProcessorType.ISOLATING)
public final class AutoFactoryProcessor extends AbstractProcessor {

  private static final ImmutableSet<String> ignoredPackagePrefixes =
      ImmutableSet.of("jakarta", "javax");
  /**
   * Orders annotation mirrors by the string form of their annotation type, as produced by
   * annotationTypeName below.
   */
  private static final Comparator<AnnotationMirror> annotationMirrorOrder =
      Comparator.comparing(AutoFactoryProcessor::annotationTypeName);

  /**
   * Returning false leaves every annotation in the round unclaimed.
   */
  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
    return false;
  }

  private static String annotationTypeName(AnnotationMirror mirror) {
    return mirror.getAnnotationType().toString();
  }
}
